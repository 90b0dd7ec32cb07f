/*
 * Serves as a base filter popup with one single-choice label group; subclasses supply the layout,
 * the id of the labels view and the entries. The layout must also contain tv_reset, tv_confirm and
 * pop_layout. code follows the current pick, and defaultCode, taken from the first entry, fills in
 * after a reset or a deselection. setData preloads an earlier code, and show registers the
 * listener that Confirm calls with code.
 */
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

import java.util.List;

/**
 * Filter popup with one single-choice group (BillWindow, SystemWindow), reported on confirm. The
 * first label's code is the default, so reset and deselection report it ("全部").
 */
public class SingleChoiceWindow extends PopupWindow {
    private View view;
    private LabelsView lvLabels;
    /**
     * Must not be empty, since get(0) reads the default. Its order must match the label positions.
     */
    List<TypeBean> dataList;
    private OnConfirmListener listener;
    private final int defaultCode;
    private int code;
    Fragment fragment;

    SingleChoiceWindow(Fragment fragment, int layout, int labelsId, List<TypeBean> dataList){
        super();
        this.fragment=fragment;
        this.dataList=dataList;
        // For example, -1 in BillWindow and 3 in SystemWindow.
        defaultCode=code=dataList.get(0).getTypeCode();

        view = LayoutInflater.from(fragment.getActivity()).inflate(layout,null);
        lvLabels=view.findViewById(labelsId);

        lvLabels.setSelectType(LabelsView.SelectType.SINGLE);
        lvLabels.setLabels(dataList, (label, position, data) -> {
            label.setTextColor(ContextCompat.getColorStateList(fragment.getContext(),R.drawable.slt_label_activities_txtcolor));
            label.setBackgroundResource(R.drawable.slt_label_activities);
            label.setText(data.getLabelText(label,position,data));
            return data.getTypeName();
        });

        lvLabels.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            // A deselection reports the default rather than the code of the label just dropped.
            code = isSelect ? dataList.get(position).getTypeCode() : defaultCode;
        });

        view.findViewById(R.id.tv_reset).setOnClickListener(v -> {
            code=defaultCode;
            lvLabels.setSelects(new int[]{0});
        });

        // Dismisses the popup whether or not a listener is set.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener!=null){
                listener.onConfirmPressed(code);
            }
            dismiss();
        });

        setOutsideTouchable(true);

        // Dismiss when the touch is released above the popup content
        view.setOnTouchListener((v, event) -> {
            // pop_layout's top marks where the content starts; a release above it falls on the
            // area outside the content.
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

        // A background drawable, even an empty one, lets outside touches and back presses dismiss
        // the popup on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
    }

    /** A code without a matching label is still kept and reported on confirm. */
    public void setData(int code) {
        // For example, in SystemWindow setData(1) selects 收款 at index 2, while setData(7) keeps 7
        // and leaves the labels as they are.
        this.code=code;

        for (int i=0;i<dataList.size();i++){
            if (this.code==dataList.get(i).getTypeCode()){
                lvLabels.setSelects(new int[]{i});
                break;
            }
        }
    }

    public interface OnConfirmListener{
        void onConfirmPressed(int code);
    }

    /**
     * Each call replaces the stored listener before the popup is anchored below parent.
     */
    public void show(View parent,OnConfirmListener listener ){
        this.listener=listener;
        showAsDropDown(parent,0,0,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

}
