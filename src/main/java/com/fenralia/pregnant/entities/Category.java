package com.fenralia.pregnant.entities;

import java.io.Serializable;

/**
 * One row of the Categories table; Serializable so that it travels in an Intent. count is kept as
 * text, as the list shows it.
 */
public class Category implements Serializable {
    private int id;
    private String name;
    private String count;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
