/*
 * Binds each caption Product to a row of R.layout.list_item for a ListView. It reuses a recycled
 * row when one is passed in and replays fade animations on every bind.
 */
package com.zallenix.selfiecaptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ListViewAdapter extends ArrayAdapter<Product> {
    /**
     * resource is handed to ArrayAdapter, but getView below inflates list_item itself whatever
     * value is passed.
     */
    public ListViewAdapter(Context context, int resource, List<Product> objects) {
        super(context, resource, objects);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // view inflation
        View currentView = convertView;
        // convertView is null only when no recycled row is offered; otherwise the old row's views
        // are overwritten below.
        if (currentView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            currentView = inflater.inflate(R.layout.list_item, null);
        }

        // get current data
        Product productData = getItem(position);

        // get view reference
        ImageView imgView = currentView.findViewById(R.id.imageView);
        TextView textTitle = currentView.findViewById(R.id.txtTitle);
        TextView textDesc = currentView.findViewById(R.id.txtDescription);
        View container = currentView.findViewById(R.id.container);

        // set data to view
        imgView.setImageResource(productData.getImageId());
        // A new Animation is loaded and attached on each call, so recycled rows animate again as
        // they scroll back in.
        imgView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_transition_animation));
        textTitle.setText(productData.getTitle());
        textDesc.setText(productData.getDescription());
        container.setAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.fade_scale_animation));

        return currentView;
    }
}
