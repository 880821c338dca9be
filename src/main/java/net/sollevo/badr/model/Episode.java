/*
 * A plain Serializable bean: ShowActivity gets it from an Intent extra, and DataSnapshot.getValue
 * fills it through the no-arg constructor and one setter per property.
 */
package net.sollevo.badr.model;

import java.io.Serializable;

/**
 * One entry of the list: an episode (type 0) or an ad placeholder (type 1).
 */
public class Episode implements Serializable {

    private int id;
    private String name;
    private String url;
    private String image;
    /**
     * This defaults to 0 when the data gives no type, so such an entry counts as an episode.
     */
    private int type;

    public Episode() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
