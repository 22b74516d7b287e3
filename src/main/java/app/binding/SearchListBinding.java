/*
 * Binds activity_photo_online: an edit text, four image views and a recycler view under a
 * ConstraintLayout root. inflate inflates the layout and passes it to bind. bind looks up six ids
 * in order, casts each one, and throws through missingId at the first one absent. All six views
 * are kept and stored by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvato.castto.tv.R;

/**
 * Holds the views of the online photo search layout. The annotations require none to be null.
 */
public final class SearchListBinding implements ViewBinding {
    /**
     * Named rootLayout rather than root, unlike the other bindings in this package, and getRoot
     * reads this field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatEditText edtSearch;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivCast;
    @NonNull
    public final AppCompatImageView ivCleanSearch;
    @NonNull
    public final AppCompatImageView ivNoFile;
    @NonNull
    public final RecyclerView rcvData;

    /**
     * The four image views share a type, so swapping any two compiles but binds the wrong view to
     * the field.
     */
    public SearchListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatEditText edtSearch,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCast,
            @NonNull AppCompatImageView ivCleanSearch,
            @NonNull AppCompatImageView ivNoFile,
            @NonNull RecyclerView rcvData
    ) {
        this.rootLayout = rootLayout;
        this.edtSearch = edtSearch;
        this.ivBack = ivBack;
        this.ivCast = ivCast;
        this.ivCleanSearch = ivCleanSearch;
        this.ivNoFile = ivNoFile;
        this.rcvData = rcvData;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout's root, not parent.
        View root = inflater.inflate(R.layout.activity_photo_online, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View root) {
        // Reused for each lookup so that the failing id reaches missingId.
        int id;

        id = R.id.edt_search;
        // edt_search must be an AppCompatEditText. Null means the id is absent, and another class
        // fails the cast instead.
        AppCompatEditText edtSearch = (AppCompatEditText) ViewBindings.findChildViewById(id, root);
        if (edtSearch == null) {
            return missingId(root, id);
        }

        id = R.id.iv_back;
        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (ivBack == null) {
            return missingId(root, id);
        }

        id = R.id.iv_cast;
        AppCompatImageView ivCast = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (ivCast == null) {
            return missingId(root, id);
        }

        id = R.id.iv_clean_search;
        AppCompatImageView ivCleanSearch = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (ivCleanSearch == null) {
            return missingId(root, id);
        }

        id = R.id.iv_no_file;
        // Here iv_no_file must be an AppCompatImageView, unlike the ConstraintLayout that
        // ActivityRecentBinding expects for the same id name.
        AppCompatImageView ivNoFile = (AppCompatImageView) ViewBindings.findChildViewById(id, root);
        if (ivNoFile == null) {
            return missingId(root, id);
        }

        id = R.id.rcv_data;
        RecyclerView rcvData = (RecyclerView) ViewBindings.findChildViewById(id, root);
        if (rcvData == null) {
            return missingId(root, id);
        }

        // The root cast comes after all six lookups and must find a ConstraintLayout.
        return new SearchListBinding(
                (ConstraintLayout) root,
                edtSearch,
                ivBack,
                ivCast,
                ivCleanSearch,
                ivNoFile,
                rcvData
        );
    }

    // Fails for a view the layout must contain but does not.
    private static SearchListBinding missingId(View root, int id) {
        // getResourceName gives the package-qualified id name for the message.
        String resourceName = root.getResources().getResourceName(id);
        // Always throws. The return type only lets each failure branch in bind end with return.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
