package app.status.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.model.CategoryItem;

import java.util.ArrayList;

/**
 * The DP tab: a menu of message and picture categories and app links, shown by CategoryAdapter.
 */
public class DpFragment extends Fragment {
    /**
     * CategoryAdapter picks icons by position and opens screens by id, so each title sits at the
     * position equal to its id; 0, 7 and 22 are headers.
     */
    public static final String[] TITLES = {
            "मेसेज", "विनोद", "स्टेटस", "शायरी", "शायरी", "सुविचार", "शुभेच्छा",
            "डीपी फोटो", "शुभ सकाळ", "शुभ रात्री", "प्रेम", "मैत्री", "सण", "देव", "निसर्ग",
            "वाढदिवस", "दुःख", "प्रेरणा", "मुलींसाठी", "मुलांसाठी", "गमतीशीर", "आई बाबा",
            "इतर", "अ‍ॅप शेअर करा", "रेटिंग द्या", "आमची इतर अ‍ॅप्स", "आमच्याविषयी"
    };
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList<CategoryItem> items = new ArrayList<>();
        for (int id = 0; id < TITLES.length; id++) {
            items.add(new CategoryItem(id, TITLES[id], id != 0 && id != 7 && id != 22));
        }
        recyclerView.setAdapter(new CategoryAdapter(items, getActivity(), recyclerView));
        return recyclerView;
    }
}
