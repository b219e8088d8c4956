/*
 * Serializable value holding a tag's id, title, colour string and a mutable selected flag, with
 * equality and hashing over all four fields.
 */
package com.rennotor.ringover.ui.components;

import java.io.Serializable;
import java.util.Objects;

public final class TagItemViewObject implements Serializable {

    public final String getId() {
        return this.id;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getColor() {
        return this.color;
    }

    private final String id;

    private final String title;

    private final String color;

    /**
     * The only mutable field; changing it changes equals and hashCode, so an item should not be
     * flipped while it sits in a hash-based collection.
     */
    private boolean selected;

    public TagItemViewObject(
            String id,
            String title,
            String color,
            boolean selected) {
        super();
        this.id = id;
        this.title = title;
        this.color = color;
        this.selected = selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String toString() {
        return "TagItemViewObject(id=" + this.id + ", title=" + this.title + ", color=" + this.color + ", selected=" + this.selected + ")";
    }

    public int hashCode() {
        // id's hashCode is called directly, so id must be non-null here, while title and color may
        // be null. For example, with both null the result is id's hash times 31 three times, plus
        // 1 when selected.
        int hash = this.id.hashCode();
        hash = (hash * 31) + (this.title == null ? 0 : this.title.hashCode());
        hash = ((hash * 31) + (this.color != null ? this.color.hashCode() : 0)) * 31;
        return hash + (this.selected ? 1 : 0);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagItemViewObject)) {
            return false;
        }
        TagItemViewObject tagItemViewObject = (TagItemViewObject)o;
        // Fields are compared with Objects.equals, so two null titles or colours count as equal.
        if (!Objects.equals(this.id, tagItemViewObject.id)) {
            return false;
        }
        if (!Objects.equals(this.title, tagItemViewObject.title)) {
            return false;
        }
        if (!Objects.equals(this.color, tagItemViewObject.color)) {
            return false;
        }
        return this.selected == tagItemViewObject.selected;
    }
}
