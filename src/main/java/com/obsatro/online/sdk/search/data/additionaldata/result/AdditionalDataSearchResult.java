/*
 * Base for additional-data results that are dispatched to a visitor through accept; the error
 * message starts absent, and a null message is stored as absent through Optional.fromNullable.
 */
package com.obsatro.online.sdk.search.data.additionaldata.result;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.util.Visitable;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResultVisitor;

public abstract class AdditionalDataSearchResult implements Visitable<AdditionalDataSearchResultVisitor> {

    protected Optional<String> errorMessage = Optional.absent();

    public Optional<String> getErrorMessage() {
        return errorMessage;
    }

    private void setErrorMessage(String errorMessage) {
        this.errorMessage = Optional.fromNullable(errorMessage);
    }

}
