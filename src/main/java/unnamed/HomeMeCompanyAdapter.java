/*
 * Binds HomeMeCompany items into a multitype RecyclerView list: each row is inflated from
 * home_me_company_layout, its holder finds the name TextView once, and binding sets that view's
 * text from the item's data.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeMeCompany;
import com.garrilix.walk.R;

public class HomeMeCompanyAdapter extends me.drakeet.multitype.ItemViewBinder<HomeMeCompany, HomeMeCompanyAdapter.CompanyViewHolder> {


    @Override
    protected void onBindViewHolder(@NonNull CompanyViewHolder holder, @NonNull HomeMeCompany item) {
        // A null item or null data leaves the text alone, so a recycled row keeps whatever text it
        // last showed.
        if (item != null) {
            if (item.getData() != null) {
                holder.textView.setText(item.getData().getText());
            }
        }
    }

    @NonNull
    @Override
    protected CompanyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the row get the parent's layout params
        // while RecyclerView adds it itself.
        return new CompanyViewHolder(inflater.inflate(R.layout.home_me_company_layout, parent, false));
    }

    static class CompanyViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        CompanyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so each later bind only sets text.
            textView = itemView.findViewById(R.id.name);
        }
    }
}
