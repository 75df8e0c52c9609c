/*
 * Home screen fragment. It stretches a bundled video to the full display size and plays it in a
 * loop. It also offers a button that opens ProductCategory. Setup happens in onCreateView inside
 * one try block, so a failure at any step skips the steps after it. onResume calls start again, so
 * playback resumes whenever the fragment returns to the foreground.
 */
package com.ralrorex.indoredoorstep.Fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralrorex.indoredoorstep.Activity.ProductCategory;
import com.ralrorex.indoredoorstep.R;

public class HomeFragment extends Fragment {
    View view;
    LinearLayout addbutton;
    VideoView video;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_frgament, container, false);
        try {
            addbutton = view.findViewById(R.id.addbutton);
            video = view.findViewById(R.id.videoView);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getMetrics reads the default display's pixel size. The video is sized to the whole
            // screen in pixels, whatever space its layout would otherwise give it.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            // The cast requires the VideoView's parent to be a RelativeLayout. Otherwise a
            // ClassCastException is thrown, caught below, and the video and button setup are
            // skipped.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) video.getLayoutParams();
            lp.width = width;
            lp.height = height;
            lp.leftMargin = 0;
            video.setLayoutParams(lp);

            String uriPath = "android.resource://com.ralrorex.indoredoorstep/" + R.raw.adstation;
            Uri uri = Uri.parse(uriPath);
            video.setVideoURI(uri);
            video.requestFocus();
            // VideoView remembers a start request made before the media is prepared and begins
            // playback once it is ready.
            video.start();
            video.requestFocus();
            video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Looping is set on the MediaPlayer only after preparation, because VideoView
                    // creates that player during prepare.
                    mediaPlayer.setLooping(true);
                }
            });


            addbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.clickfile));
                    // ProductCategory is pushed on top of the current activity without finishing
                    // it, so Back returns to this screen.
                    startActivity(new Intent(getActivity(), ProductCategory.class));
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("In on resume","..");
        // video is null only if setup threw before the view was looked up. The check keeps
        // onResume from failing in that case.
        if (video !=null){
            video.start();
        }
    }
}
