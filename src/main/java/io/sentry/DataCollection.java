/*
 * Plain mutable settings holder: a null Boolean field means unset, while the nested header and
 * GraphQL holders exist from construction and cannot be replaced.
 */
package io.sentry;

import java.util.Set;

public final class DataCollection {
    public Boolean databaseQueryData;

    public Boolean filePaths;

    public Set<Object> httpBodies;

    public final HttpHeaders httpHeaders = new HttpHeaders();

    public final Graphql graphql = new Graphql();

    public Boolean userInfo;

    public static final class Graphql {

        public Boolean document;

        public Boolean variables;
    }

    public static final class HttpHeaders {
    }
}
