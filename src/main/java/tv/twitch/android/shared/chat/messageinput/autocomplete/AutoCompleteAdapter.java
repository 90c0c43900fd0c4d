/*
 * Backs the chat input's autocomplete dropdown: the Filter hands the typed fragment to the shared
 * map provider, keeps at most ten matches in mFiltered, and the adapter methods render that list
 * as rows. Filtering runs in the Filter's background step, and publishResults swaps the list and
 * refreshes the dropdown. When a suggestion is picked, convertResultToString turns it into the
 * text to insert: a mapped value for String keys, or an emote code for EmoteModel items. Both
 * setters write the same provider field, so whichever was called last is used for filtering,
 * lookup and clear.
 */
package tv.twitch.android.shared.chat.messageinput.autocomplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.twitch.android.models.emotes.EmoteModel;
import tv.twitch.android.provider.chat.model.ChatEmoticonUtils;
import tv.twitch.android.shared.chat.IAutoCompleteMapProvider;
import tv.twitch.android.shared.chat.R$id;
import tv.twitch.android.shared.chat.R$layout;
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public class AutoCompleteAdapter extends BaseAdapter implements Filterable {
    /**
     * Suggestions now shown. It starts empty, so getCount is 0 before any filtering. It is
     * replaced only when a filter returns at least one match, so a search with no matches leaves
     * the previous list in place.
     */
    private List<Object> mFiltered;
    private IAutoCompleteMapProvider mAutoCompleteMapProvider;
    private LayoutInflater mInflater;
    private AnimatedEmotesUrlUtil mAnimatedEmotesUrlUtil;

    public AutoCompleteAdapter(Context context, AnimatedEmotesUrlUtil animatedEmotesUrlUtil) {
        this.mInflater = LayoutInflater.from(context);
        this.mFiltered = new ArrayList<>();
        this.mAnimatedEmotesUrlUtil = animatedEmotesUrlUtil;
    }

    public void setAutoCompleteMapProvider(IAutoCompleteMapProvider autoCompleteMapProvider) {
        this.mAutoCompleteMapProvider = autoCompleteMapProvider;
    }

    /**
     * Writes the same field as setAutoCompleteMapProvider, so it replaces any provider set earlier
     * rather than adding a second one.
     */
    public void setCommandAutoCompleteMapProvider(IAutoCompleteMapProvider autoCompleteMapProvider) {
        this.mAutoCompleteMapProvider = autoCompleteMapProvider;
    }

    /**
     * Empties only the provider's map. mFiltered is left as it is; that list changes only in
     * publishResults.
     */
    public void clear() {
        if (this.mAutoCompleteMapProvider != null) {
            this.mAutoCompleteMapProvider.clearMap();
        }
    }

    private static class AutoCompleteViewHolder {
        NetworkImageWidget networkImage;
        TextView text;
    }

    private Filter mNameFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence partialEntry) {
            FilterResults results = new FilterResults();

            if (partialEntry != null && mAutoCompleteMapProvider != null) {
                List<Object> filtered = mAutoCompleteMapProvider.getFilteredMap(partialEntry);
                results.values = filtered;
                results.count = filtered.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence partialEntry, FilterResults results) {
            // Only a non-null fragment with at least one match replaces the list and refreshes the
            // rows.
            if (partialEntry != null && results.count > 0) {
                mFiltered = (ArrayList<Object>)results.values;
                // Show at most 10 suggestions
                if (mFiltered.size() > 10) {
                    // subList keeps indices 0 to 9 of the provider's list. For example, 15 matches
                    // leave 10 rows, and getCount then reports 10.
                    mFiltered = mFiltered.subList(0, 10);
                }

                notifyDataSetChanged();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            if (resultValue instanceof String) {
                String resultValueKey = (String)resultValue;

                if (mAutoCompleteMapProvider != null && mAutoCompleteMapProvider.containsKey(resultValueKey)) {
                    Object result = mAutoCompleteMapProvider.getValue(resultValueKey);
                    if (result instanceof String) {
                        return (String)result;
                    }
                }
            } else if (resultValue instanceof EmoteModel) {
                EmoteModel emote = (EmoteModel) resultValue;
                return ChatEmoticonUtils.getEmoteString(emote);
            }

            return super.convertResultToString(resultValue);
        }
    };

    @Override
    public int getCount() {
        return this.mFiltered.size();
    }

    @Override
    public Object getItem(int position) {
        return mFiltered.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so ids are not tied to items and shift whenever the
        // filtered list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AutoCompleteViewHolder holder;
        // Rows are recycled: a new row is inflated and its views are cached in a holder stored as
        // the tag, and reused rows read that holder back.
        if (convertView == null) {
            convertView = mInflater.inflate(R$layout.autocomplete_dropdown_item, null);

            holder = new AutoCompleteViewHolder();
            holder.text = convertView.findViewById(R$id.autocomplete_text);
            holder.networkImage = convertView.findViewById(R$id.autocomplete_image);
            convertView.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the TextView and the ImageView.
            holder = (AutoCompleteViewHolder)convertView.getTag();
        }

        Object item = getItem(position);

        // Emotes show their emote string, Strings show themselves, and any other item shows its
        // toString().
        holder.text.setText(item instanceof EmoteModel ? ChatEmoticonUtils.getEmoteString((EmoteModel)item) :
                            item instanceof String ? (String)item : item.toString());

        if (item instanceof EmoteModel) {
            EmoteModel emote = (EmoteModel)item;
            holder.networkImage.setImageURL(mAnimatedEmotesUrlUtil.getEmoteUrl(mInflater.getContext(),emote.getId()));
            holder.networkImage.setVisibility(View.VISIBLE);
        } else {
            // Hiding the image here matters because a recycled row that last showed an emote would
            // otherwise keep its image visible.
            holder.networkImage.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return this.mNameFilter;
    }
}
