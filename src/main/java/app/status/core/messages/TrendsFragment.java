/*
 * Shows a single list filled by StatusAdapter for category 0. The fragment holds no message data
 * itself. It only attaches the adapter and, right after, asks it for its first page; the adapter
 * keeps any loaded rows and paging state.
 */
package app.status.core.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.category.StatusAdapter;

import com.ellara.newmarathidpstatus.R;

/**
 * The Trends tab: the newest messages of all categories (category 0).
 */
public class TrendsFragment extends Fragment {
    public RecyclerView recyclerView;
    public StatusAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.topic_list, container, false);
        recyclerView = view.findViewById(R.id.card_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StatusAdapter(getActivity(), 0);
        recyclerView.setAdapter(adapter);
        adapter.loadNextPage();
        return view;
    }
}
