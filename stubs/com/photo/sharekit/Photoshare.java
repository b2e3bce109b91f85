/*
 * Stand-in for the share screen library com.photo.sharekit (not served): an Activity that hands the
 * image Uri it is started with (its data) to the system share sheet, then finishes.
 */
package com.photo.sharekit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Photoshare extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/jpeg");
        send.putExtra(Intent.EXTRA_STREAM, getIntent().getData());
        startActivity(Intent.createChooser(send, null));
        finish();
    }
}
