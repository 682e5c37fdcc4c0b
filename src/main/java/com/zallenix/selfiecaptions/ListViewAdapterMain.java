/*
 * Binds each Product to a row inflated from list_item_main, putting the product's image id, title
 * and description into one image view and two text views. When the list passes in a recycled row,
 * that row is refilled instead of inflating a new one.
 */
package com.zallenix.selfiecaptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ListViewAdapterMain extends ArrayAdapter<Product> {


    /**
     * The resource id goes only to the superclass; getView below always inflates list_item_main
     * and ignores it.
     */
    public ListViewAdapterMain(Context context, int resource, List<Product> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the child views, so the lookups below find them whether the
        // row is new or reused.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.list_item_main, null);
        }

        Product product = getItem(position);

        ImageView imageView = convertView.findViewById(R.id.imageView);
        TextView txtTitle = convertView.findViewById(R.id.txtTitle);
        TextView txtDesc = convertView.findViewById(R.id.txtDescription);

        imageView.setImageResource(product.getImageId());
        txtTitle.setText(product.getTitle());
        txtDesc.setText(product.getDescription());

        return convertView;
    }
}
