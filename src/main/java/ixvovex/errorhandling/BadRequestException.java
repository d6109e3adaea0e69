package ixvovex.errorhandling;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Informs the calling instance with a 400 BAD_REQUEST response;
 * the annotation sets the response statuscode and reason.
 *
 */
@ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "Some Parameters are Invalid")
public class BadRequestException extends RuntimeException {

    /**
     * The client sees the annotation's fixed reason, not this message.
     */
    public BadRequestException(final String message) {
        super(message);
    }
}
