/*
 * Binds the activity_teen_mode layout: a ConstraintLayout root, also exposed as container, holding
 * four EditText password fields, the row that contains them, a description and a title. inflate
 * inflates without attaching and adds the view to parent only when attachToParent is true. bind
 * resolves the seven child views by id in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. A binding is produced only when all seven are present.
 */
package com.jalbenor.mengguodj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenor.mengguodj.R;

public final class ActivityTeenModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * etPwd1 to etPwd4 follow their ids et_pwd1 to et_pwd4, so the field number matches the id
     * number.
     */
    @NonNull
    public final EditText etPwd1;

    @NonNull
    public final EditText etPwd2;

    @NonNull
    public final EditText etPwd3;

    @NonNull
    public final EditText etPwd4;

    @NonNull
    public final LinearLayout llPasswordContainer;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private ActivityTeenModeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull EditText etPwd1, @NonNull EditText etPwd2,
            @NonNull EditText etPwd3, @NonNull EditText etPwd4,
            @NonNull LinearLayout llPasswordContainer, @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.etPwd1 = etPwd1;
        this.etPwd2 = etPwd2;
        this.etPwd3 = etPwd3;
        this.etPwd4 = etPwd4;
        this.llPasswordContainer = llPasswordContainer;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeenModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeenModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here. If attachToParent is true, parent must be non-null, because
        // the view is added to it by hand below.
        View root = inflater.inflate(R.layout.activity_teen_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeenModeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // container is the root itself, cast rather than looked up, so it needs no id check
            // and id is first set at et_pwd1.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Each lookup assigns id first, so a break leaves id on the view that failed. For
            // example, if et_pwd3 is missing, et_pwd1 and et_pwd2 are found, the message names
            // et_pwd3, and the later views are never searched.
            id = R.id.et_pwd1;
            EditText etPwd1 = ViewBindings.findChildViewById(rootView, id);
            if (etPwd1 == null) {
                break missingId;
            }

            id = R.id.et_pwd2;
            EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
            if (etPwd2 == null) {
                break missingId;
            }

            id = R.id.et_pwd3;
            EditText etPwd3 = ViewBindings.findChildViewById(rootView, id);
            if (etPwd3 == null) {
                break missingId;
            }

            id = R.id.et_pwd4;
            EditText etPwd4 = ViewBindings.findChildViewById(rootView, id);
            if (etPwd4 == null) {
                break missingId;
            }

            id = R.id.ll_password_container;
            LinearLayout llPasswordContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPasswordContainer == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityTeenModeBinding((ConstraintLayout) rootView, container, etPwd1,
                    etPwd2, etPwd3, etPwd4, llPasswordContainer, tvDesc, tvTitle);
        }
        // getResourceName gives the full name of the missed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
