/*
 * Shows the newest messages in a MessageAdapter list and fetches them page by page through
 * ServerRequest. When the view is built and the list is empty, the first page is asked for with id
 * 0. After that, the adapter's onLoadMore passes the smallest id shown, and the next page is asked
 * for from there. Each result is appended and the adapter refreshed; an empty result stops further
 * requests.
 */
package app.status.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MessageAdapter;
import app.request.ServerRequest;

import com.ellara.newmarathidpstatus.R;

import java.util.ArrayList;

/**
 * The Live tab: the newest messages of all categories (message list, category 0), paged as
 * CategoryActivity pages them.
 */
public class LiveSmsFragment extends Fragment implements ServerRequest.ResponseCallback, MessageAdapter.RequestListener {
    public ArrayList<Object> items = new ArrayList<>();
    public MessageAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ServerRequest loader;
    public boolean noMoreItems = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_sms_fragment, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.liveRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageAdapter(items, getActivity(), 2, false, recyclerView);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        // items belongs to the fragment and outlives its view. A rebuilt view reuses the rows
        // already loaded and only hides the spinner.
        if (items.size() == 0) {
            loadPage(0);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        return view;
    }

    public void loadPage(long topMaxId) {
        // Differs from PhotosFragment's call only by passing 0 where it passes 2, matching the
        // message and picture-list types that ResponseListener switches on.
        loader = new ServerRequest(getActivity(), topMaxId, 0, 0, null);
        // callback is set before send so the answer reaches onResult.
        loader.callback = this;
        loader.send();
    }

    @Override
    public void onResult(ArrayList<Object> result) {
        progressBar.setVisibility(View.GONE);
        items.addAll(result);
        // An empty page marks the end of the list.
        if (result.size() == 0) {
            noMoreItems = true;
            adapter.allLoaded = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLastRowBound(long topMaxId, boolean isScrollingUp) {
    }

    @Override
    public void onLoadMore(long bottomMinId, boolean isScrollingDown) {
        // After an empty page, noMoreItems stays true for the fragment's lifetime, so no further
        // page is requested.
        if (!noMoreItems) {
            loadPage(bottomMinId);
        }
    }
}
