/*
 * Keeps a non-null title and turns it into the section's children through Section.update; until
 * setTitle is first called the section has no rows, only its header if one was given.
 */
package app.list.mapping;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xwray.groupie.Group;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;
import com.xwray.groupie.Section;

import java.util.Collections;

import cz.zalvidor.R;

/**
 * A section of one text row (its {@link #getTitle() title}) under an optional header group; with
 * {@link #setHideWhenEmpty(boolean) hideWhenEmpty} the header goes away while there is no text.
 */
public class HeaderItemBase extends Section {

    private String title = "";

    public HeaderItemBase() {
        this(null);
    }

    public HeaderItemBase(@Nullable Group header) {
        super(header);
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        // Null is stored as empty, so getTitle never returns null and an empty title clears the
        // row: setTitle(null) leaves zero children.
        this.title = title == null ? "" : title;
        update(this.title.isEmpty() ? Collections.<Group>emptyList() : Collections.singletonList(new TitleItem(this.title)));
    }

    private static class TitleItem extends Item<GroupieViewHolder> {

        private final String text;

        TitleItem(String text) {
            // The id is the text's hash, so rows of equal text share an id.
            super(text.hashCode());
            this.text = text;
        }

        @Override
        public int getLayout() {
            return R.layout.item_header_base;
        }

        @Override
        public void bind(@NonNull GroupieViewHolder viewHolder, int position) {
            ((TextView) viewHolder.itemView.findViewById(R.id.txtHeaderTitle)).setText(text);
        }
    }
}
