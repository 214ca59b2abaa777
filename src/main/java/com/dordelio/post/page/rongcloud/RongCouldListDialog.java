/*
 * Builds the long-press dialog of the conversation list, with up to two actions: set-top and
 * remove. The Builder stores each action's text and listener. create inflates dialog_list_layout
 * into a dialog using the R.style.Dialog theme and hides each action whose text was never set.
 * Tapping an action calls its listener with the dialog and a button constant, then dismisses the
 * dialog. The builder keeps the last dialog it created so that Customdismiss can close it later.
 */
package com.dordelio.post.page.rongcloud;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.post.R;

/**
 * 融云会话会话列表长按 删除，置顶提示框
 */

public class RongCouldListDialog extends Dialog {


    public RongCouldListDialog(Context context) {
        super(context);
    }

    /**
     * The theme goes straight to Dialog; create uses this constructor.
     */
    public RongCouldListDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        /**
         * Null until a setter runs; create hides the action whose text is still null.
         */
        private String conversationListSetTopText, conversationListRemoveText;
        private View contentView;
        private DialogInterface.OnClickListener
                conversationListSetTopClickListener, conversationListRemoveClickListener;
        /**
         * Set by create and read at tap time by the click handlers and by Customdismiss; null
         * before the first create.
         */
        private RongCouldListDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the set-top TextView resId and its listener
         */
        public Builder conversationListSetTop(int
                                                      positiveButtonText,
                                              DialogInterface.OnClickListener
                                                      listener) {
            // The resource id is resolved at once with context.getText and cast to String. A later
            // call to either set-top overload replaces both the text and the listener.
            this.conversationListSetTopText =
                    (String) context
                            .getText(positiveButtonText);
            this.conversationListSetTopClickListener =
                    listener;
            return this;
        }

        /**
         * Set the set-top TextView text and its listener
         */
        public Builder conversationListSetTop(
                String positiveButtonText,
                DialogInterface.OnClickListener listener) {
            this.conversationListSetTopText = positiveButtonText;
            this.conversationListSetTopClickListener = listener;
            return this;
        }

        /**
         * Set the remove TextView resId and its listener
         */
        public Builder ConversationListRemove(
                int negativeButtonText,
                DialogInterface.OnClickListener listener) {
            // Resolved at once like the set-top overload; the last call to either remove overload
            // wins.
            this.conversationListRemoveText = (String) context
                    .getText(negativeButtonText);
            this.conversationListRemoveClickListener = listener;
            return this;
        }

        /**
         * Set the remove TextView text and its listener
         */
        public Builder ConversationListRemove(
                String negativeButtonText,
                DialogInterface.OnClickListener listener) {
            this.conversationListRemoveText = negativeButtonText;
            this.conversationListRemoveClickListener = listener;
            return this;
        }

        public RongCouldListDialog create() {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService
                            (Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new RongCouldListDialog(context, R.style.Dialog);
            // Inflated without a parent, so the layout params come from the addContentView call
            // below.
            View layout = inflater.inflate(R.layout
                    .dialog_list_layout, null);
            // The layout is added with full width and wrapped height here, then set again as the
            // content at the end of create.
            dialog.addContentView(layout, new
                    ViewGroup.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            TextView conversation_list_set_top =
                    (TextView) layout
                            .findViewById(R
                                    .id.conversation_list_set_top);
            TextView conversation_list_remove =
                    (TextView) layout.findViewById(R
                            .id.conversation_list_remove);
                LinearLayout content = (LinearLayout) layout
                        .findViewById(R.id.content);
            // set the set-top TextView text
            if (conversationListSetTopText != null) {

                conversation_list_set_top
                        .setText(conversationListSetTopText);
                // When text is set but no listener is, the action is shown but a tap on it does
                // nothing.
                if (conversationListSetTopClickListener !=
                        null) {
                    conversation_list_set_top
                            .setOnClickListener(
                                    new View
                                            .OnClickListener
                                            () {
                                        @Override
                                        public
                                        void
                                        onClick
                                        (View
                                         v) {
                                            // Set-top reports BUTTON_POSITIVE, so a shared
                                            // listener can tell the two actions apart; the
                                            // listener runs before the dialog is dismissed.
                                            conversationListSetTopClickListener
                                                    .onClick
                                                            (dialog,
                                                                    DialogInterface.BUTTON_POSITIVE);
                                            dialog
                                                    .dismiss();
                                        }
                                    });
                }
            } else {
                // if no set-top text just set the visibility to GONE
                conversation_list_set_top.setVisibility(View.GONE);
            }
            // set the remove TextView text
            if (conversationListRemoveText != null) {

                conversation_list_remove
                        .setText(conversationListRemoveText);
                if (conversationListRemoveClickListener !=
                        null) {
                    conversation_list_remove
                            .setOnClickListener(
                                    new View
                                            .OnClickListener
                                            () {
                                        @Override
                                        public
                                        void
                                        onClick
                                        (View
                                         v) {
                                            // Remove reports BUTTON_NEGATIVE; as with set-top, the
                                            // listener runs before the dialog closes.
                                            conversationListRemoveClickListener
                                                    .onClick
                                                            (dialog,
                                                                    DialogInterface.BUTTON_NEGATIVE);
                                            dialog
                                                    .dismiss();
                                        }
                                    });
                }
            } else {
                // if no remove text just set the visibility to GONE
                conversation_list_remove.setVisibility(View.GONE);
            }
            dialog.setContentView(layout);
            // Returned without being shown; the caller has to call show.
            return dialog;
        }

        /**
         * 隐藏dialog
         */
        public void Customdismiss() {
            // Does nothing when create has not run yet or the dialog is no longer showing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
