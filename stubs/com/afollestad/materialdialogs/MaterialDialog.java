// Stand-in for material-dialogs' MaterialDialog: a platform AlertDialog with a title, content, a custom view or a list, and two buttons.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Wraps a platform AlertDialog built once from the builder's fields, whereas the library's
 * MaterialDialog is itself a Dialog subclass.
 */
public class MaterialDialog {
    private final View customView;
    private final AlertDialog dialog;

    MaterialDialog(final Builder builder) {
        customView = builder.customView;
        AlertDialog.Builder platform = new AlertDialog.Builder(builder.context).setCancelable(builder.cancelable);
        if (builder.title != null) platform.setTitle(builder.title);
        if (builder.content != null) platform.setMessage(builder.content);
        if (builder.customView != null) platform.setView(builder.customView);
        if (builder.items != null) {
            platform.setItems(builder.items, (d, which) -> {
                // The item view passed to the callback is always null here, unlike the library,
                // which passes the clicked row's view.
                if (builder.listCallback != null) builder.listCallback.onSelection(this, null, which, builder.items[which]);
            });
        }
        if (builder.positiveText != null) {
            platform.setPositiveButton(builder.positiveText, (d, which) -> {
                if (builder.onPositive != null) builder.onPositive.onClick(this, b_2.POSITIVE);
            });
        }
        if (builder.negativeText != null) {
            platform.setNegativeButton(builder.negativeText, (d, which) -> {
                if (builder.onNegative != null) builder.onNegative.onClick(this, b_2.NEGATIVE);
            });
        }
        dialog = platform.create();
    }

    public View getCustomView() {
        return customView;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void cancel() {
        dialog.cancel();
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    /** Builder; a few short-named members stay beside the real ones for callers that use those names. */
    public static class Builder {
        final Context context;
        CharSequence title;
        CharSequence content;
        View customView;
        CharSequence[] items;
        ListCallback listCallback;
        CharSequence positiveText;
        CharSequence negativeText;
        SingleButtonCallback onPositive;
        SingleButtonCallback onNegative;
        boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence text) {
            title = text;
            return this;
        }

        public Builder title(int resId) {
            return title(context.getText(resId));
        }

        public Builder a(int titleRes) {
            return title(titleRes);
        }

        public Builder b(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        /**
         * wrapInScrollView is ignored and the view is set as it is, whereas the library wraps it
         * in a ScrollView when this is true.
         */
        public Builder customView(View view, boolean wrapInScrollView) {
            customView = view;
            return this;
        }

        public Builder items(int arrayRes) {
            items = context.getResources().getTextArray(arrayRes);
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            listCallback = callback;
            return this;
        }

        public Builder positiveText(int resId) {
            positiveText = context.getText(resId);
            return this;
        }

        public Builder d(int resId) {
            return positiveText(resId);
        }

        public Builder negativeText(int resId) {
            negativeText = context.getText(resId);
            return this;
        }

        public Builder e(int resId) {
            return negativeText(resId);
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder a(SingleButtonCallback callback) {
            return onPositive(callback);
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new f(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }

        public MaterialDialog c() {
            return show();
        }
    }
}
