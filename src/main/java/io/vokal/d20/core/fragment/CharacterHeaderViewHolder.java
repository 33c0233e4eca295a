/*
 * Caches the header row's widgets for PlayerDetailAdapter: name, hit point and inspiration fields
 * with their input layouts, an experience bar with its two bound labels, and an avatar. The
 * adapter reaches the widgets through the getters. Tapping the avatar checks storage read
 * permission on every tap. If the permission is granted, it opens the image picker through
 * EnterDetailsFragment at once; otherwise it only sends the permission request.
 */
package io.vokal.d20.core.fragment;

import android.content.pm.PackageManager;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import io.vokal.d20.core.ViewIds;

public final class CharacterHeaderViewHolder extends RecyclerView.ViewHolder {
    final PlayerDetailAdapter adapter;
    private int viewType;

    private EditText nameValue;

    private TextInputLayout nameInputLayout;

    private EditText hpValue;

    private TextInputLayout hpInputLayout;

    private TextInputLayout inspirationInputLayout;

    private EditText inspirationValue;

    private LinearLayout experienceLayout;

    private ProgressBar experienceBar;

    private TextView minXpView;

    private TextView maxXpView;

    private ImageView avatar;

    /** The watcher the adapter last put on the three fields, taken off when the row is bound again. */
    TextWatcher fieldWatcher;

    public final EditText getNameValue() {
        return this.nameValue;
    }

    public final TextInputLayout getNameInputLayout() {
        return this.nameInputLayout;
    }

    public final EditText getHpValue() {
        return this.hpValue;
    }

    public final TextInputLayout getHpInputLayout() {
        return this.hpInputLayout;
    }

    public final TextInputLayout getInspirationInputLayout() {
        return this.inspirationInputLayout;
    }

    public final EditText getInspirationValue() {
        return this.inspirationValue;
    }

    public final LinearLayout getExperienceLayout() {
        return this.experienceLayout;
    }

    public final ProgressBar getExperienceBar() {
        return this.experienceBar;
    }

    public final TextView getMinXpView() {
        return this.minXpView;
    }

    public final TextView getMaxXpView() {
        return this.maxXpView;
    }

    public final ImageView getAvatar() {
        return this.avatar;
    }

    /**
     * Every lookup goes through itemView, which super(v) set to v. A cast throws
     * ClassCastException if an id belongs to another widget type. A layout without the avatar id
     * makes the setOnClickListener call below throw a NullPointerException, while the other ids
     * may be absent and leave their fields null.
     */
    public CharacterHeaderViewHolder(final PlayerDetailAdapter adapter, int viewType, View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        this.adapter = adapter;
        this.viewType = viewType;
        this.nameValue = (EditText)itemView.findViewById(ViewIds.name_value);
        this.nameInputLayout = (TextInputLayout)itemView.findViewById(ViewIds.name_input_layout);
        this.hpValue = (EditText)itemView.findViewById(ViewIds.hp_value);
        this.hpInputLayout = (TextInputLayout)itemView.findViewById(ViewIds.hp_input_layout);
        this.inspirationInputLayout = (TextInputLayout)itemView.findViewById(ViewIds.inspiration_input_layout);
        this.inspirationValue = (EditText)itemView.findViewById(ViewIds.inspiration_value);
        this.experienceLayout = (LinearLayout)itemView.findViewById(ViewIds.experience_layout);
        this.experienceBar = (ProgressBar)itemView.findViewById(ViewIds.experience_bar);
        this.minXpView = (TextView)itemView.findViewById(ViewIds.min_xp);
        this.maxXpView = (TextView)itemView.findViewById(ViewIds.max_xp);
        this.avatar = (ImageView)itemView.findViewById(ViewIds.avatar);
        this.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The fragment must still be attached when the avatar is tapped, because
                // getActivity returns null otherwise and the permission check needs a real
                // context. checkSelfPermission returns only PERMISSION_GRANTED or
                // PERMISSION_DENIED, so the two cases cover every result.
                switch(ContextCompat.checkSelfPermission(adapter.fragment.getActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
                    // Not granted, so ask for the permission.
                    case PackageManager.PERMISSION_DENIED:
                        // The request code is EnterDetailsFragment's data version value, and it
                        // comes back with the grant results in the activity's
                        // onRequestPermissionsResult.
                        int requestCode = EnterDetailsFragment.Companion.getDataVersion();
                        // The request goes through the activity rather than the fragment, so the
                        // activity receives the result callback.
                        ActivityCompat.requestPermissions(adapter.fragment.getActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, requestCode);
                        break;
                    // Already granted, so open the picker straight away.
                    case PackageManager.PERMISSION_GRANTED:
                        EnterDetailsFragment.startImagePickerFor(adapter.fragment);
                        break;
                }

            }
        });

    }
}
