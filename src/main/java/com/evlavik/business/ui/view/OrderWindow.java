/*
 * Drop-down filter popup with a title field and one single-choice row of type labels; on confirm
 * it reports the title text and the chosen type code to a listener. The constructor builds the
 * label data, inflates the layout and wires every control. setData preloads the field and the
 * selection, and show stores the listener and anchors the popup under a view. The label listener,
 * reset, setData and confirm all read or write the chosen type in typeCode.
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
import com.evlavik.business.bean.StateData;
import com.evlavik.business.utils.TypeSafer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderWindow extends PopupWindow {
    private View view;
    private EditText etTitle;
    private LabelsView lvType;
    /**
     * Three label choices; the first has a null code, so null stands for that first label.
     */
    List<StateData> typeDataList=new ArrayList<>();
    private OnConfirmListener listener;
    /**
     * Null means no specific type was picked, which is the same code as the first label's.
     */
    private Integer typeCode=null;
    Fragment fragment;

    public OrderWindow(Fragment fragment){
        super();
        this.fragment=fragment;
        typeDataList.add(new StateData("全部",null));
        typeDataList.add(new StateData("寄养",10000001));
        typeDataList.add(new StateData("其他",10000000));


        view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popup_order,null);
        etTitle=view.findViewById(R.id.et_title);
        lvType=view.findViewById(R.id.labelsType);



        lvType.setSelectType(LabelsView.SelectType.SINGLE);
        // Each label gets the shared selector colours and background, and the returned state name
        // becomes the label's text.
        lvType.setLabels(typeDataList, (label, position, data) -> {
            label.setTextColor(ContextCompat.getColorStateList(fragment.getContext(),R.drawable.slt_label_activities_txtcolor));
            label.setBackgroundResource(R.drawable.slt_label_activities);
            label.setText(data.getLabelText(label,position,data));
            return data.getStateName();
        });

        lvType.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            if(isSelect){
                // Looks up the code by position in typeDataList, so the list order must match the
                // label order.
                typeCode=typeDataList.get(position).getStateCode();
            }else {
                typeCode=null;
            }
        });


        // Clears the title and sets typeCode back to null, then reselects the first label, whose
        // code is that same null.
        view.findViewById(R.id.tv_reset).setOnClickListener(v -> {
            typeCode=null;
            etTitle.setText("");
            lvType.setSelects(new int[]{0});
        });


        // Dismisses even when no listener is set, so confirm always closes the popup.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener!=null){
                listener.onConfirmPressed(etTitle.getText().toString(),typeCode);
            }
            dismiss();
        });


        setOutsideTouchable(true);

        // Dismiss when the touch is released above the popup content
        view.setOnTouchListener((v, event) -> {

            // Top of the content panel inside the popup's root view; a touch released above it
            // closes the popup.
            int height =  view.findViewById(R.id.pop_layout).getTop();

            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            // Consumes every touch on the root view, so none of them pass through.
            return true;
        });

        setContentView(view);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the title EditText can receive keyboard input.
        setFocusable(true);

        setBackgroundDrawable(new BitmapDrawable());
    }

    public void setData(String title, Integer typeCode) {
        this.typeCode=typeCode;

        TypeSafer.textNotEmpty(etTitle,title);

        for (int i=0;i<typeDataList.size();i++){
            // Objects.equals lets a null code match the first label. A code not found in the list
            // leaves the label selection as it was, but typeCode keeps the new value.
            if (Objects.equals(this.typeCode, typeDataList.get(i).getStateCode())){
                lvType.setSelects(new int[]{i});
                break;
            }
        }
    }

    public interface OnConfirmListener{
        void onConfirmPressed(String title,Integer typeCode);
    }

    /**
     * The listener is replaced on every show, so only the latest caller gets the confirm result.
     */
    public void show(View parent,OnConfirmListener listener ){
        this.listener=listener;
        showAsDropDown(parent,0,0,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

}
