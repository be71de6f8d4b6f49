/*
 * Binds list items to data-binding layouts, letting optional providers choose each item's layout
 * and binding variable from the item and its position. When a provider is unset, the fixed default
 * ids are used instead. The adapter base calls getViewType to pick a layout, then bindItemAt to
 * push the item into that layout's binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;

import app.binding.adapter.BindingRecyclerAdapter;
import tv.athena.widget.recyclerview.RecyclerViewBindingAdapter;

public final class MultiLayoutBinder extends BindingRecyclerAdapter {

    public int defaultLayoutId;
    public int defaultVariableId;

    public RecyclerViewBindingAdapter.MultiLayoutResIdProvider layoutIdProvider;
    public RecyclerViewBindingAdapter.MultiVariableIdProvider variableIdProvider;

    @Override
    public int getViewType(Object obj, int position) {
        if (layoutIdProvider != null) {
            return layoutIdProvider.invoke(obj, position);
        } else {
            return defaultLayoutId;
        }
    }

    @Override
    public void bindItemAt(@NonNull View view, @NonNull ViewDataBinding binding, Object obj, int position) {
        if (variableIdProvider != null) {
            binding.setVariable(variableIdProvider.invoke(obj, position), obj);
        } else {
            binding.setVariable(defaultVariableId, obj);
        }
        // Applies the new variable immediately rather than on the next frame, so a recycled view
        // never briefly shows the previous item's data.
        binding.executePendingBindings();
    }

}
