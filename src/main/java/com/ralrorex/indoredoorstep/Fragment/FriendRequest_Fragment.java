/*
 * Screen that only inflates the search_friend_fragemnt layout and has no logic of its own.
 */
package com.ralrorex.indoredoorstep.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralrorex.indoredoorstep.R;

public class FriendRequest_Fragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the view to container itself.
        return inflater.inflate(R.layout.search_friend_fragemnt,container,false);
    }
}
