package com.evlavik.business.ui.view;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.donkingliang.labels.LabelsView;
import com.evlavik.business.R;
import com.evlavik.business.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal filter popup: one single-choice state group, reported on confirm.
 */
public class BillWindow extends PopupWindow {
    private View view;
    private LabelsView lvLabels;
    List<TypeBean> dataList=new ArrayList<>();
    private OnConfirmListener listener;
    /** The default equals the first label's code, so reset and deselection report "全部". */
    private int withdrawalState=-1;
    Fragment fragment;

    public BillWindow(Fragment fragment){
        super();
        this.fragment=fragment;

        dataList.add(new TypeBean(-1,"全部"));
        dataList.add(new TypeBean(0,"申请中"));
        dataList.add(new TypeBean(1,"已同意"));
        dataList.add(new TypeBean(2,"已拒绝"));
        dataList.add(new TypeBean(3,"已转"));

        view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popup_bill,null);
        lvLabels=view.findViewById(R.id.labelsState);

        lvLabels.setSelectType(LabelsView.SelectType.SINGLE);
        lvLabels.setLabels(dataList, (label, position, data) -> {
            label.setTextColor(ContextCompat.getColorStateList(fragment.getContext(),R.drawable.slt_label_activities_txtcolor));
            label.setBackgroundResource(R.drawable.slt_label_activities);
            label.setText(data.getLabelText(label,position,data));
            return data.getTypeName();
        });

        lvLabels.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            withdrawalState = isSelect ? dataList.get(position).getTypeCode() : -1;
        });

        view.findViewById(R.id.tv_reset).setOnClickListener(v -> {
            withdrawalState=-1;
            lvLabels.setSelects(new int[]{0});
        });

        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener!=null){
                listener.onConfirmPressed(withdrawalState);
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
            return true;
        });

        setContentView(view);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        setBackgroundDrawable(new BitmapDrawable());
    }

    /** A code without a matching label is still kept and reported on confirm. */
    public void setData(int withdrawalState) {
        this.withdrawalState=withdrawalState;

        for (int i=0;i<dataList.size();i++){
            if (this.withdrawalState==dataList.get(i).getTypeCode()){
                lvLabels.setSelects(new int[]{i});
                break;
            }
        }
    }

    public interface OnConfirmListener{
        void onConfirmPressed(int withdrawalState);
    }

    public void show(View parent,OnConfirmListener listener ){
        this.listener=listener;
        showAsDropDown(parent,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

}
