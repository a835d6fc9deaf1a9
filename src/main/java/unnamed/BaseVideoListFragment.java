/*
 * Base for a video list fragment. It inflates a fixed layout, gives its rv_video list a vertical
 * linear layout, and keeps a VideoListViewModel scoped to this fragment. isBinEnabled and
 * onBindEmpty are hooks a subclass can override; here they return false and do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ym.screenrecorder.R;

/**
 * Video list page of the other app version's shell: the rv_video list and its view model.
 */
public abstract class BaseVideoListFragment extends Fragment {
    public VideoListViewModel videoViewModel;

    public boolean isBinEnabled() {
        return false;
    }

    public void onBindEmpty() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment, so it lives as long as the fragment but is not shared with the
        // activity or other fragments.
        videoViewModel = new ViewModelProvider(this).get(VideoListViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mabu_video_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.rv_video);
        // Only the layout manager is set here; no adapter is set on the list.
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
    }
}
