/*
 * Groups the app's callback contracts as interfaces nested in one holder class, so callers
 * implement them as MyInterface.Name. They fall into two kinds: request-result callbacks, which
 * differ only in which of Success, onError, UnLogin and onFinsh they declare, and click or
 * selection callbacks for labels, list items and swipe menus. Results arrive as plain Object
 * values, so each implementer casts to the type it expects.
 */
package com.dordelio.post.common;

import android.widget.TextView;

import com.dordelio.post.model.LableField;

import java.util.List;

public class MyInterface {
    /**
     * The widest result contract, declaring all four callbacks; the T, S, F and unsuffixed
     * variants each declare a subset of these same method names.
     */
    public interface NetWorkInterfaceA {
         void Success(Object object);
         void onError(Object error);
         void UnLogin();
        void onFinsh();
    }

    public interface NetWorkInterfaceT {
        void Success(Object object);
        void onError(Object error);
    }
    public interface NetWorkInterfaceS {
        void Success(Object object);
    }
    public interface NetWorkInterface {
        void Success(Object object);
        void onError(Object error);
        void onFinsh();
    }
    public interface NetWorkInterfaceF {
        void onError(Object error);
        void onFinsh();
    }
    public interface ClassInterface {
        void OnClick(int position, String type);
    }
    public interface ClassInterfaceN {
        void OnClick(String classId);
    }

    //标签点击回调
    public interface LableOnClick {
        void OnClick(LableField obj, int position);
    }


    public interface LableOnClickInterfaces {
        void OnClick(List<TextView> mTextViewTaga, int i, TextView mTextViewTag);
    }

    //标签点击回调
    public interface LableOnClickInterface {
        void OnClick(List<LableField> mlableList, int i, TextView mTextViewTag);
    }

   //文字标签点击回调
    public interface LableObjectInterface {
        void OnClick(List<String> Object, int i, TextView mTextViewTag);
    }

    //标签选择回调
    public interface LableSelectInterface {
        void OnClick(List<LableField> mlableList);
    }

    public interface HomeClassOnClick {
        void OnClick(int position);
    }
    public interface TimeInterface {
        void onFinsh();
    }


    public interface ItemTouchListener {
        void onRightMenuClick(Object object, int position);
        void onLeftMenuClick(Object object, int position);

    }
}
