/*
 * Exercises both entry points end to end: GET /parser converts a CSV body to JSON or XML and
 * answers 400 for a missing or unknown type, and messages sent with routing key test end up as
 * users readable through UserRepository.
 */
package ixvovex;

import static org.assertj.core.api.Assertions.assertThat;
import static org.awaitility.Awaitility.await;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import ixvovex.model.User;
import ixvovex.repository.UserRepository;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class ApplicationTest {
    @Autowired
    private MockMvc mvc;
    @Autowired
    private RabbitTemplate rabbitTemplate;
    @Autowired
    private UserRepository userRepository;

    @Test
    void runsBothJobs() throws Exception {
        // The quoted "Paris, FR" checks that a comma inside quotes is not treated as a separator.
        String csv = "name,city\nAnn,\"Paris, FR\"\nBob,Rome\n";
        // Strict mode fails on extra or missing fields; the expected text uses lenient JSON
        // syntax.
        mvc.perform(get("/parser?type=json").content(csv)).andExpect(content().json(
                "[{name:Ann,city:'Paris, FR'},{name:Bob,city:Rome}]", true));
        mvc.perform(get("/parser?type=xml").content(csv)).andExpect(content().string("<records><item><name>Ann</name>"
                + "<city>Paris, FR</city></item><item><name>Bob</name><city>Rome</city></item></records>"));
        mvc.perform(get("/parser").content(csv)).andExpect(status().isBadRequest());
        mvc.perform(get("/parser?type=yaml").content(csv)).andExpect(status().isBadRequest());
        User user = new User();
        user.setName("Ann");
        // An unconvertible body is sent first, so the later assertion shows that consumption
        // continues past it.
        rabbitTemplate.send("test", new Message("not a user".getBytes()));
        // Goes through the template's converter, while the raw body below relies on the default
        // User type.
        rabbitTemplate.convertAndSend("test", user);
        rabbitTemplate.send("test", new Message("{\"name\":\"Bob\"}".getBytes()));
        // Consumption is asynchronous, hence the polling; contains still passes if other rows
        // exist.
        await().untilAsserted(() -> assertThat(userRepository.findAll()).extracting(User::getName).contains("Ann", "Bob"));
    }
}
