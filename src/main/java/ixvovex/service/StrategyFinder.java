/*
 * Converts CSV text into JSON or XML. The first CSV line supplies the field names, each later line
 * becomes a map from those names to string values, and the writer registered for the requested
 * type serializes the list of maps. Unknown types and read or write failures both surface as
 * BadRequestException.
 */
package ixvovex.service;

import ixvovex.errorhandling.BadRequestException;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.dataformat.csv.CsvMapper;
import com.fasterxml.jackson.dataformat.csv.CsvSchema;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.io.IOException;
import java.util.Map;

import org.springframework.stereotype.Service;

/** Picks the Parser strategy for a file type: the csv records written as JSON or XML. */
@Service
public class StrategyFinder {
    /**
     * Shared reader, built once; a quoted field such as "Paris, FR" stays one value.
     */
    private static final ObjectReader CSV_RECORDS = new CsvMapper().readerForMapOf(String.class)
            .with(CsvSchema.emptySchema().withHeader());

    private final Map<String, Parser> strategies = Map.of(
            "json", writing(new ObjectMapper().writer()),
            "xml", writing(new XmlMapper().writer().withRootName("records")));

    public String parseFromCsv(String csvText, String type) {
        Parser parser = strategies.get(type);
        if (parser == null) {
            throw new BadRequestException("Unknown type " + type);
        }
        return parser.parseFromCsv(csvText);
    }

    private static Parser writing(ObjectWriter writer) {
        return csvText -> {
            try {
                // readAll loads every row before writing, so the whole output is built in memory.
                return writer.writeValueAsString(CSV_RECORDS.readValues(csvText).readAll());
            } catch (IOException e) {
                throw new BadRequestException(e.getMessage());
            }
        };
    }
}
