/*
 * Builds the category list in two network rounds through CategoryFetcher: first the categories,
 * then their icons. Both answers arrive in onResultFlagged and are told apart by the flag. The
 * first round appends one CategoryModel per entry and starts the icon request. The second round
 * fills iconUrl on the models whose id matches. The adapter is refreshed after each round, so
 * names appear before icons.
 */
package app.status.core.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.category.CategoryAdapter;
import app.category.CategoryFetcher;
import app.category.CategoryModel;

import com.ellara.newmarathidpstatus.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The Messages tab: the hash tag buttons, then the message categories with their icons.
 */
public class MessageFragment extends Fragment implements CategoryFetcher.ResultCallback {
    public RecyclerView recyclerView;
    public ArrayList<CategoryModel> categories;
    public CategoryAdapter adapter;
    public CategoryFetcher fetcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.topic_list, container, false);
        recyclerView = view.findViewById(R.id.card_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        categories = new ArrayList<>();
        // row 0 is the hash tag buttons
        categories.add(new CategoryModel(0, null, null));
        adapter = new CategoryAdapter(getActivity(), categories);
        recyclerView.setAdapter(adapter);
        fetcher = new CategoryFetcher(getActivity(), this);
        // 0 asks for all categories, and below for the icons of all of them
        fetcher.fetchCategory(0);
        return view;
    }

    /**
     * Unflagged answers are ignored; this screen relies only on onResultFlagged.
     */
    @Override
    public void onResult(String response) {
    }

    // categories first, then the icons of all of them, matched by id
    @Override
    public void onResultFlagged(String response, boolean iscategory) {
        try {
            JSONObject result = new JSONObject(response);
            // Any error value other than 0 drops the whole answer: no rows are added, no icon
            // request follows and nothing is refreshed.
            if (result.getInt("error") == 0) {
                JSONArray data = result.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject rss = data.getJSONObject(i);
                    if (iscategory) {
                        categories.add(new CategoryModel(rss.getInt("id"), rss.getString("name"), null));
                    } else {
                        // Each icon entry scans every model, so duplicate ids all get the icon.
                        // The row 0 placeholder would also take an icon sent with id 0.
                        for (CategoryModel category : categories) {
                            if (category.id == rss.getInt("id")) {
                                category.iconUrl = rss.getString("icon");
                            }
                        }
                    }
                }
                // The icon request only follows a category answer, so each round runs once and the
                // two never loop.
                if (iscategory) {
                    fetcher.fetchIcons(0);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // With malformed JSON, processing stops at the failing entry. Rows already added stay,
            // but the adapter is not refreshed, and after a category answer no icons are
            // requested.
            e.printStackTrace();
        }
    }
}
