/*
 * Drop-down filter popup with a title field and two single-choice label rows, one for type and one
 * for state. On confirm it reports the title, typeCode and stateCode to a listener. The
 * constructor builds both label lists, inflates the layout and wires the controls; setData
 * preloads the field and both selections; show stores the listener and anchors the popup. The
 * label listeners, reset, setData and confirm all share the two int codes. Each code has its own
 * value for the first label: 0 for type and -1 for state.
 */
package com.evlavik.business.ui.view;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.donkingliang.labels.LabelsView;
import com.evlavik.business.R;
import com.evlavik.business.bean.TypeBean;
import com.evlavik.business.utils.TypeSafer;

import java.util.ArrayList;
import java.util.List;

public class PetTradeWindow extends PopupWindow {
    private View view;
    private EditText etTitle;
    private LabelsView lvType;
    private LabelsView lvState;
    /**
     * Type labels with codes 0 to 2; code 0 is the first label and the default.
     */
    List<TypeBean> typeDataList=new ArrayList<>();
    /**
     * State labels with codes -1 to 2; -1 marks the first label, since 0 belongs to the second.
     */
    List<TypeBean> stateDataList=new ArrayList<>();
    private OnConfirmListener listener;
    /**
     * 0 means no type chosen; deselecting a type label falls back to it.
     */
    private int typeCode=0;
    /**
     * -1 means no state chosen; deselecting a state label falls back to it.
     */
    private int stateCode=-1;
    Fragment fragment;

    public PetTradeWindow(Fragment fragment){
        super();
        this.fragment=fragment;

        typeDataList.add(new TypeBean(0,"全部"));
        typeDataList.add(new TypeBean(1,"有偿"));
        typeDataList.add(new TypeBean(2,"无偿"));


        stateDataList.add(new TypeBean(-1,"全部"));
        stateDataList.add(new TypeBean(0,"待售"));
        stateDataList.add(new TypeBean(1,"在售"));
        stateDataList.add(new TypeBean(2,"已售"));

        view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popup_pettrade,null);
        etTitle=view.findViewById(R.id.et_title);
        lvType=view.findViewById(R.id.labelsType);
        lvState=view.findViewById(R.id.labelsState);



        lvType.setSelectType(LabelsView.SelectType.SINGLE);
        lvType.setLabels(typeDataList, (label, position, data) -> {
            label.setTextColor(ContextCompat.getColorStateList(fragment.getContext(),R.drawable.slt_label_activities_txtcolor));
            label.setBackgroundResource(R.drawable.slt_label_activities);
            label.setText(data.getLabelText(label,position,data));
            return data.getTypeName();
        });

        lvType.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            if(isSelect){
                // The code is taken from typeDataList by position, so the list order must match
                // the label order.
                typeCode=typeDataList.get(position).getTypeCode();
            }else {
                typeCode=0;
            }
        });

        lvState.setSelectType(LabelsView.SelectType.SINGLE);
        lvState.setLabels(stateDataList, (label, position, data) -> {
            label.setEnabled(true);
            label.setTextColor(ContextCompat.getColorStateList(fragment.getContext(),R.drawable.slt_label_activities_txtcolor));
            label.setBackgroundResource(R.drawable.slt_label_activities);
            label.setText(data.getLabelText(label,position,data));
            return data.getTypeName();
        });

        // Works like the type listener but falls back to -1, the state list's default.
        lvState.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            if(isSelect){
                stateCode=stateDataList.get(position).getTypeCode();
            }else {
                stateCode=-1;
            }
        });


        // Restores both defaults and reselects the first label in each row, whose codes equal
        // those defaults.
        view.findViewById(R.id.tv_reset).setOnClickListener(v -> {
            typeCode=0;
            stateCode=-1;
            etTitle.setText("");
            lvState.setSelects(new int[]{0});
            lvType.setSelects(new int[]{0});
        });


        // Sends the current text and both codes, then closes the popup whether or not a listener
        // is set.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener!=null){
                listener.onConfirmPressed(etTitle.getText().toString(),typeCode,stateCode);
            }
            dismiss();
        });


        setOutsideTouchable(true);

        // Dismiss when the touch is released above the popup content
        view.setOnTouchListener((v, event) -> {

            // Top of the content panel in the popup root; a touch released above it closes the
            // popup, and the listener consumes every touch.
            int height =  view.findViewById(R.id.pop_layout).getTop();

            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            return true;
        });

        setContentView(view);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the title field can receive typing.
        setFocusable(true);

        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * The codes are stored before matching, so a code with no matching label is still sent on
     * confirm while both rows keep their previous selection. For example, setData("", 2, 1)
     * selects type index 2 and state index 2, because the state codes run -1, 0, 1, 2.
     */
    public void setData(String title, int typeCode,int stateCode) {
        this.typeCode=typeCode;
        this.stateCode=stateCode;

        TypeSafer.textNotEmpty(etTitle,title);

        for (int i=0;i<typeDataList.size();i++){
            if (this.typeCode==typeDataList.get(i).getTypeCode()){
                lvType.setSelects(new int[]{i});
                break;
            }
        }

        for (int i=0;i<stateDataList.size();i++){
            if (this.stateCode==stateDataList.get(i).getTypeCode()){
                lvState.setSelects(new int[]{i});
                break;
            }
        }
    }

    public interface OnConfirmListener{
        void onConfirmPressed(String title,int typeCode,int stateCode);
    }

    /**
     * Replaces the listener on each show, so only the latest caller gets the result.
     */
    public void show(View parent,OnConfirmListener listener ){
        this.listener=listener;
        showAsDropDown(parent,0,0,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

}
