package app.status.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.ImageAdapter;
import app.request.ServerRequest;

import com.ellara.newmarathidpstatus.R;

import java.util.ArrayList;

/**
 * The Photos tab: the server's picture list in two columns, paged as the adapter asks for more.
 */
public class PhotosFragment extends Fragment
        implements ServerRequest.ResponseCallback, ImageAdapter.ImageRequestListener {
    public RecyclerView recyclerView;
    public ArrayList<Object> items = new ArrayList<>();
    public ImageAdapter adapter;
    public ServerRequest pageLoader;
    /** Set once a page comes back empty; no further pages are asked for after that. */
    public boolean allLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photos_fragment, container, false);
        recyclerView = view.findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ImageAdapter(getActivity(), items, recyclerView);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        // The list outlives the view, so the first page is asked for only while it is empty.
        if (items.isEmpty()) {
            onLoadMore(0);
        }
        return view;
    }

    @Override
    public void onResult(ArrayList<Object> list) {
        items.addAll(list);
        if (list.size() == 0) {
            allLoaded = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLastRowBound(long id, boolean scrolled) {
    }

    /**
     * Asks for the page after the picture with the given id (0 for the first page).
     */
    @Override
    public void onLoadMore(long id) {
        if (!allLoaded) {
            pageLoader = new ServerRequest(getActivity(), id, 0, 2, null);
            pageLoader.callback = this;
            pageLoader.send();
        }
    }
}
