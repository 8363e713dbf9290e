/*
 * One node of a POI category tree, holding a numeric id, a name, synonyms and child categories of
 * the same type. Lombok generates the getters.
 */
package com.obsatro.online.sdk.search.data.poicategories;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

@Getter
public class PoiCategory implements Serializable {

    private static final long serialVersionUID = 4040773769401282613L;

    private long id;

    private String name;

    private List<PoiCategory> children;

    private List<String> synonyms;

    @Override
    public String toString() {
        // Prints the children through their own toString, so the output includes the whole subtree
        // below this node.
        return "PoiCategory(id=" + this.getId() + ", name=" + this.getName() + ", children=" + this.getChildren()
                + ", synonyms=" + this.getSynonyms() + ")";
    }
}
