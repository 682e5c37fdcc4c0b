/*
 * Shows a list of category rows and starts the screen that matches the tapped row. Every row is a
 * Product built from one CATEGORIES name, with the same logo and an empty description. The
 * position that the list reports on a tap indexes SCREENS, so both arrays must keep the same
 * length and order.
 */
package com.zallenix.selfiecaptions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: lists the caption categories and opens the tapped one's screen.
 */
public class MainActivity extends AppCompatActivity {

    private static final String[] CATEGORIES = {"Beach Selfie", "Bedfie", "Funny Selfie",
            "Groupfie", "Morning Selfie", "New Look Selfie", "Workout Selfie"};
    // Same order as CATEGORIES, since the tapped position picks the screen.
    private static final Class<?>[] SCREENS = {BeachSelfie.class, Bedfie.class, FunnySelfie.class,
            Groupfie.class, MorningSelfie.class, NewlLookSelfie.class, WorkoutSelfie.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view);

        List<Product> categoryList = new ArrayList<>();
        // One row per name, in array order, so row i shows CATEGORIES[i] and maps to SCREENS[i].
        for (String category : CATEGORIES) {
            categoryList.add(new Product(R.drawable.sellogo, category, ""));
        }

        ListView listView = findViewById(R.id.mylistview);
        listView.setAdapter(new ListViewAdapterMain(this, R.layout.list_item_main, categoryList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions run from 0 to 6 here; if CATEGORIES held more names than SCREENS,
                // tapping an extra row would throw ArrayIndexOutOfBoundsException.
                startActivity(new Intent(MainActivity.this, SCREENS[position]));
            }
        });
    }
}
