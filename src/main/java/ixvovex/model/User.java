/*
 * JPA entity mapping one row of the users table, holding only a name besides its key.
 */
package ixvovex.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/** A user from the queue, stored in the users table. */
@Entity
@Table(name = "users")
public class User {
    /**
     * The database generates the key on insert; with no setter here, it stays null until the
     * entity is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
