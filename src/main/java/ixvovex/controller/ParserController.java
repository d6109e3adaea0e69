package ixvovex.controller;

import ixvovex.errorhandling.BadRequestException;
import ixvovex.service.StrategyFinder;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Parser controller class, handling the http requests for parsing.
 *
 */
@RestController
@RequestMapping("/parser")
public class ParserController {

    @Autowired
    private StrategyFinder strategyFinder;

    /**
     * To understand our parse strategy we expect the csv body
     * and a parameter named type with a filetype.
     *
     * @param query Map for the request parameters provided.
     *              In this case only type is valid and necessary.
     * @param csvText The csvText which will be parsed.
     *
     * @return The parse result of the chosen strategy.
     */
    @GetMapping
    public String getParser(
            @RequestParam(required = false) Map<String,String> query,
            @RequestBody(required = false) String csvText) {
        // A body and a type parameter are both required; the body is checked first, and other
        // query parameters are ignored.
        if (csvText != null && query.containsKey("type")) {
            // The type value is passed on unchecked; StrategyFinder decides which strategy it
            // selects.
            return strategyFinder.parseFromCsv(csvText, query.get("type"));
        } else {
            // The annotation on this exception turns it into a 400 response.
            throw new BadRequestException("A type must be provided.");
        }
    }
}
