/*
 * Turns each Product in the list given to the constructor into one grid cell. It reuses the
 * recycled view when the grid passes one and otherwise inflates grid_item, then sets the image
 * from getImageId and the text from getTitle.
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

/**
 * Binds a Product's image and title into a grid_item cell.
 */
public class GridViewAdapter extends ArrayAdapter<Product> {
    public GridViewAdapter(Context context, int resource, List<Product> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View currentView = convertView;
        if (currentView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with no parent means the root's layout attributes in grid_item are not
            // applied; the grid gives the cell its own layout params when it adds it.
            currentView = inflater.inflate(R.layout.grid_item, null);
        }

        Product productData = getItem(position);

        ImageView imgView = currentView.findViewById(R.id.imageView);
        TextView textTitle = currentView.findViewById(R.id.txtTitle);

        imgView.setImageResource(productData.getImageId());
        textTitle.setText(productData.getTitle());

        return currentView;
    }
}
