package ixvovex.consumer;

import ixvovex.model.User;
import ixvovex.repository.UserRepository;

import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Receiver class for consuming messages from RabbitMQ.
 * It hands the received users to the repository for
 * storing to the database.
 *
 */
@Component
@Transactional
@RabbitListener(queues = "${primaryQueue.name}")
public class RabbitReceiver {
    @Autowired
    private UserRepository userRepository;

    /**
     * Spring picks this handler by payload type, so only messages that convert to a User reach it;
     * each save runs inside the class-level transaction.
     */
    @RabbitHandler
    public void receive(User user) {
        //save user in database
        userRepository.save(user);
    }
}
