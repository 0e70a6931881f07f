/*
 * Base for function objects whose text form is the first generic interface they implement.
 */
package app.util.check;

import java.io.Serializable;

/**
 * Base class for function objects; {@link #toString()} renders the implemented function interface.
 */
public abstract class Lambda implements Serializable {

    public Lambda(final int arity) {}

    @Override
    public String toString() {
        // Subclasses must implement at least one interface, and a matching 21-character package
        // prefix is then stripped from the rendered type.
        String renderLambdaToString = getClass().getGenericInterfaces()[0].toString();
        if (renderLambdaToString.startsWith("kotlin.jvm.functions.")) {
            renderLambdaToString = renderLambdaToString.substring(21);
        }
        Preconditions.checkNotNullNamed(renderLambdaToString, "Reflection.renderLambdaToString(this)");
        return renderLambdaToString;
    }
}
