package ixvovex.repository;

import ixvovex.model.User;

import org.springframework.data.repository.CrudRepository;

/**
 * This Repository is responsible for saving users in the database.
 *
 */
public interface UserRepository extends CrudRepository<User, Integer> {
}
