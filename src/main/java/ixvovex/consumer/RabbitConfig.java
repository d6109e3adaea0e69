/*
 * Configures messaging with two beans: a queue named by the primaryQueue.name property, and a
 * Jackson converter that turns message bodies into User objects.
 */
package ixvovex.consumer;

import ixvovex.model.User;

import org.springframework.amqp.core.Queue;
import org.springframework.amqp.support.converter.DefaultClassMapper;
import org.springframework.amqp.support.converter.Jackson2JsonMessageConverter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/** Declares the listened queue and converts JSON messages to users. */
@Configuration
public class RabbitConfig {
    @Bean
    public Queue primaryQueue(@Value("${primaryQueue.name}") String name) {
        // The single-argument constructor declares a durable, non-exclusive queue that is not
        // auto-deleted.
        return new Queue(name);
    }

    @Bean
    public Jackson2JsonMessageConverter messageConverter() {
        DefaultClassMapper classMapper = new DefaultClassMapper();
        // Used when a message has no type-id header, so a bare JSON body such as {"name":"Bob"}
        // still becomes a User.
        classMapper.setDefaultType(User.class);
        classMapper.setTrustedPackages("ixvovex.model");
        Jackson2JsonMessageConverter converter = new Jackson2JsonMessageConverter();
        converter.setClassMapper(classMapper);
        return converter;
    }
}
