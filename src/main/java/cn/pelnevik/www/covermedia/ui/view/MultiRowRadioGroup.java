/*
 * Gives GridLayout children radio-group behaviour, so RadioButtons spread over several rows allow
 * at most one checked id. A hierarchy listener attaches the shared CheckedChangeListener to each
 * RadioButton added as a direct child and detaches it on removal. That listener and addView
 * uncheck the previous button and store the new id through setCheckedId, which notifies the
 * outside RadioCheckedListener. The shared suppressCallback flag mutes the listener while the
 * group itself unchecks the old button.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.RadioButton;

public class MultiRowRadioGroup extends GridLayout {
    /**
     * 当前选中的RadioButton id，-1表示未选中
     */
    private int checkedId = -1;
    /**
     * 实现RadioGroup的单选
     * 当前选中项变化时不管checkid的维护
     * 避免取消旧选中项时嵌套触发onCheckedChanged
     */
    private boolean suppressCallback=false;
    private CheckedChangeListener checkedChangeListener;
    /**
     * 外部设置单选监听
     * checkedId变化时通知外部
     */
    private RadioCheckedListener checkListener;
    /**
     * 管理Child动态变化时的事件监听
     * 管理外部设置OnHierarchyChangeListener
     * 子元素变化时对RadioButton进行监听
     * 转发事件至外部
     */
    private HierarchyForwarder hierarchyForwarder;

    public MultiRowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    /**
     * Looks up the id among this group's descendants; a view that isn't a RadioButton is ignored.
     */
    private void setChildChecked(int id, boolean checked){
        View view=findViewById(id);
        if(view!=null && view instanceof RadioButton){
            ((RadioButton)view).setChecked(checked);
        }
    }

    private void setCheckedId(int id) {
        this.checkedId = id;
        if (checkListener != null) {
            checkListener.onRadioChecked(this, checkedId);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A button that is already checked takes over the selection when it is added. Its own
        // listener is attached only later, from onChildViewAdded inside super.addView, so the
        // check is handled here.
        if(child instanceof RadioButton){
            RadioButton button=(RadioButton)child;
            if(button.isChecked()){
                // Example: button 5 is checked and a checked button 7 is added. Button 5 is
                // unchecked while the flag is set, so its listener returns early instead of
                // reporting -1, and then 7 becomes the checked id.
                suppressCallback=true;
                if(checkedId!=-1){
                    setChildChecked(checkedId,false);
                }
                suppressCallback=false;
                setCheckedId(button.getId());
            }
        }
        super.addView(child, index, params);
    }

    public void initListeners() {
        checkedChangeListener = new CheckedChangeListener();
        hierarchyForwarder = new HierarchyForwarder();
        // super is called directly because the overridden setter only stores a delegate inside the
        // forwarder.
        super.setOnHierarchyChangeListener(hierarchyForwarder);
    }

    public int getCheckedRadioButtonId() {
        return this.checkedId;
    }

    public void setOnCheckedChangeListener(RadioCheckedListener listener) {
        this.checkListener = listener;
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // The forwarder stays installed on the GridLayout; an outside listener receives each event
        // after the group's own handling.
        hierarchyForwarder.delegate = listener;
    }
    public interface RadioCheckedListener {
        public void onRadioChecked(MultiRowRadioGroup group, int radioId);
    }
    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (suppressCallback) {
                return;
            }
            // Unchecking clears the selection only for the button currently recorded; other
            // buttons going off change nothing.
            if (!isChecked) {
                if (buttonView.getId() == checkedId) {
                    setCheckedId(-1);
                }
                return;
            }
            suppressCallback = true;
            if (checkedId != -1) {
                setChildChecked(checkedId, false);
            }
            suppressCallback = false;
            int id = buttonView.getId();
            setCheckedId(id);
        }
    }
    private class HierarchyForwarder implements OnHierarchyChangeListener{
        private OnHierarchyChangeListener delegate;
        @Override
        public void onChildViewAdded(View parent, View child) {
            if (parent == MultiRowRadioGroup.this && child instanceof RadioButton) {
                // Ids drive the whole selection and -1 means none, so a button without an id gets
                // a generated one.
                if (child.getId() == -1) {
                    child.setId(View.generateViewId());
                }
                ((RadioButton) child).setOnCheckedChangeListener(checkedChangeListener);
            }
            if (delegate!=null) {
                delegate.onChildViewAdded(parent,child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if(parent == MultiRowRadioGroup.this && child instanceof RadioButton){
                ((RadioButton)child).setOnCheckedChangeListener(null);
            }
            if (delegate!=null) {
                delegate.onChildViewRemoved(parent,child);
            }
        }
    }
}
