/*
 * Displays the activity_manu layout and adds no state, listeners or other behaviour.
 */
package com.zallenix.selfiecaptions;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class manu extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manu);
    }
}
