// Stand-in for the med-* services (stubs/), not product code; see the README.
package com.weldanex.stubs;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stand-in, not a product service: one small app that answers, on one port, every path that the
 * med-api clients call (med-auth, med-index, med-perm, med-process, med-reader, med-search,
 * med-vector and the embedding server), keeping what the calls write in memory.
 */
@SpringBootApplication
public class StubsApplication {

    public static void main(String[] args) {
        SpringApplication.run(StubsApplication.class, args);
    }
}
