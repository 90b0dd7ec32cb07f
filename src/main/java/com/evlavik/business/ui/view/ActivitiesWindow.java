/*
 * Builds a filter popup that collects a title, one activity type code and one state code, and
 * hands all three to a listener when Confirm is tapped. The constructor does all the setup at
 * once: it fills the two fixed label lists, inflates the layout and wires the label groups and the
 * reset, confirm and touch handlers. The select-change listeners copy each pick into typeCode and
 * stateCode, so Confirm reads those fields and not the views. setData preloads an earlier filter
 * into both the fields and the labels. show stores the listener and drops the popup below the
 * anchor; without a show call, Confirm only dismisses.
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
import com.evlavik.business.bean.TypeBean;
import com.evlavik.business.utils.TypeSafer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Activity filter popup: a title field, an activity type group and an activity state group,
 * reported together on confirm.
 */
public class ActivitiesWindow extends PopupWindow {
    private View view;
    private EditText etTitle;
    private LabelsView lvType;
    private LabelsView lvState;
    /**
     * The select-change listeners look up codes by label position, so these lists must stay in the
     * same order as the labels built from them.
     */
    List<TypeBean> typeDataList=new ArrayList<>();
    List<StateData> stateDataList=new ArrayList<>();
    private OnConfirmListener listener;
    /** Defaults equal the codes of each group's first label (0 = all types, null = all states). */
    private int typeCode=0;
    /**
     * An Integer, so null can stand for no state filter; it is passed to the listener unchanged.
     */
    private Integer stateCode=null;
    Fragment fragment;

    /**
     * Needs an attached fragment, because the inflater comes from its activity and the label
     * colours come from its context.
     */
    public ActivitiesWindow(Fragment fragment){
        super();
        this.fragment=fragment;

        typeDataList.add(new TypeBean(0,"全部"));
        typeDataList.add(new TypeBean(1,"聚会"));
        typeDataList.add(new TypeBean(2,"比赛"));
        typeDataList.add(new TypeBean(3,"课堂"));

        stateDataList.add(new StateData("全部",null));
        stateDataList.add(new StateData("未发起",0));
        stateDataList.add(new StateData("筹备中",1));
        stateDataList.add(new StateData("已开始",2));
        stateDataList.add(new StateData("已完成",3));
        stateDataList.add(new StateData("已取消",4));

        view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popup_activities,null);
        etTitle=view.findViewById(R.id.et_title);
        lvType=view.findViewById(R.id.labelsType);
        lvState=view.findViewById(R.id.labelsState);

        lvType.setSelectType(LabelsView.SelectType.SINGLE);
        // Every label gets the same selector text colour and background, and it shows the type
        // name of its entry.
        lvType.setLabels(typeDataList, (label, position, data) -> {
            label.setTextColor(ContextCompat.getColorStateList(fragment.getContext(),R.drawable.slt_label_activities_txtcolor));
            label.setBackgroundResource(R.drawable.slt_label_activities);
            label.setText(data.getLabelText(label,position,data));
            return data.getTypeName();
        });

        // If a label is deselected, the code falls back to 0 (the 全部 code), so the field never
        // keeps the code of a label that is no longer picked.
        lvType.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            typeCode = isSelect ? typeDataList.get(position).getTypeCode() : 0;
        });

        lvState.setSelectType(LabelsView.SelectType.SINGLE);
        lvState.setLabels(stateDataList, (label, position, data) -> {
            label.setTextColor(ContextCompat.getColorStateList(fragment.getContext(),R.drawable.slt_label_activities_txtcolor));
            label.setBackgroundResource(R.drawable.slt_label_activities);
            label.setText(data.getLabelText(label,position,data));
            return data.getStateName();
        });

        // Works like the type group, but falls back to null, which is the code of the first state
        // entry.
        lvState.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            stateCode = isSelect ? stateDataList.get(position).getStateCode() : null;
        });

        // Reset restores both codes, the title and the first labels together, so the fields and
        // the highlighted labels agree; the listener hears nothing until Confirm.
        view.findViewById(R.id.tv_reset).setOnClickListener(v -> {
            typeCode=0;
            stateCode=null;
            etTitle.setText("");
            lvType.setSelects(new int[]{0});
            lvState.setSelects(new int[]{0});
        });

        // Reports the title exactly as typed, which may be empty, and dismisses the popup even
        // when no listener is set.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener!=null){
                listener.onConfirmPressed(etTitle.getText().toString(),typeCode,stateCode);
            }
            dismiss();
        });

        setOutsideTouchable(true);

        // Dismiss when the touch is released above the popup content
        view.setOnTouchListener((v, event) -> {
            int height =  view.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            // Returning true consumes every touch on the root, including the down and move events
            // that never dismiss.
            return true;
        });

        setContentView(view);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup takes input focus, which the title EditText needs in order to be typed
        // into.
        setFocusable(true);

        // Sets a background drawable, even an empty one, so the popup dismisses on outside touches
        // and back presses on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
    }

    /** Codes without a matching label are still kept and reported on confirm. */
    public void setData(String title, int typeCode, Integer stateCode) {
        // The codes are stored before the labels are matched, so a code with no label still gets
        // reported.
        this.typeCode=typeCode;
        this.stateCode=stateCode;

        // An empty or null title leaves whatever text the field already holds.
        TypeSafer.textNotEmpty(etTitle,title);

        // Each loop stops at the first match; if nothing matches, the current label selection
        // stays. For example, setData("", 2, null) selects 比赛 at index 2 and 全部 at index 0.
        for (int i=0;i<typeDataList.size();i++){
            if (this.typeCode==typeDataList.get(i).getTypeCode()){
                lvType.setSelects(new int[]{i});
                break;
            }
        }

        for (int i=0;i<stateDataList.size();i++){
            // Objects.equals lets a null code match the 全部 entry without unboxing a null.
            if (Objects.equals(this.stateCode, stateDataList.get(i).getStateCode())){
                lvState.setSelects(new int[]{i});
                break;
            }
        }
    }

    public interface OnConfirmListener{
        void onConfirmPressed(String title,int typeCode,Integer stateCode);
    }

    /**
     * Each call replaces the earlier listener. The popup is anchored below parent with no offset.
     */
    public void show(View parent,OnConfirmListener listener ){
        this.listener=listener;
        showAsDropDown(parent,0,0,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

}
