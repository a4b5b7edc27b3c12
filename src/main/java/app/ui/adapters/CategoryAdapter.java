/*
 * Shows category thumbnails and titles in a RecyclerView and marks one category as selected by
 * making its container visible while the other containers stay invisible. The selected index
 * starts from the constructor argument, and CategoryClickListener changes it; each row gets that
 * listener with the row's own position. That listener casts callback to CategoryListCallback, so
 * callback has to be set to one before any row is clicked.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.model.CategoryImageModel;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {
    public ArrayList<CategoryImageModel> categories;

    public Context context;

    /**
     * Index into categories of the highlighted row, set at construction and by
     * CategoryClickListener.
     */
    public int selectedPosition = 0;

    /**
     * Not assigned in this class; CategoryClickListener casts it to CategoryListCallback and reads
     * its owner and adapter.
     */
    public CategoryCallback callback;

    public CategoryAdapter(Context context, ArrayList<CategoryImageModel> categories, int position) {
        this.context = context;
        this.categories = categories;
        this.selectedPosition = position;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(
                LayoutInflater.from(
                        parent.getContext()
                ).inflate(
                        R.layout.item_category,
                        parent,
                        false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        CategoryImageModel categoryImageModel = categories.get(position);

        // INVISIBLE, unlike GONE, keeps the unselected container taking up its space in the row
        // layout.
        if (position == selectedPosition) {
            categoryHolder.container.setVisibility(View.VISIBLE);
        } else {
            categoryHolder.container.setVisibility(View.INVISIBLE);
        }
        // The first category always shows the bundled "latest" image
        d.f.a.b_2.e(context).i()
                .z(
                        position == 0 ? R.drawable.latest : categoryImageModel.getImage_url()
                )
                .y(categoryHolder.thumbnail);
        // The title comes from the model even for row 0, whose image is replaced by the bundled
        // one.
        categoryHolder.title.setText(categoryImageModel.getCategory());

        // Each listener keeps the position it was bound with and uses it to index categories when
        // tapped.
        categoryHolder.itemView.setOnClickListener(
                new CategoryClickListener(this, position));
    }


    public int getItemCount() {
        return categories.size();
    }


    /**
     * Declares no methods and serves only as the declared type of callback, which the click
     * listener casts to a concrete class.
     */
    public interface CategoryCallback {
    }

    /**
     * Holds one item_category row, and container is the view shown only for the selected row.
     */
    public static class CategoryHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public LinearLayout container;

        public CategoryHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.ivCatThumb);
            title = view.findViewById(R.id.tvCatTitle);
            container = view.findViewById(R.id.llView);
        }
    }
}
