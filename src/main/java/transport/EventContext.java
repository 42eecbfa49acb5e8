/*
 * A value with final fields for an event's backend name, PriorityMapping priority and optional
 * extras bytes. It can be built directly or through the chained Builder.
 */
package transport;

import priority.PriorityMapping;

public final class EventContext {
    public final String backendName;
    public final PriorityMapping priority;
    public final byte[] extras;

    public EventContext(String backendName, PriorityMapping priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static final class Builder {
        private String backendName;
        private PriorityMapping priority;
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public Builder setPriority(PriorityMapping priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Fields that were never set go in as null. extras has no setter and is assigned directly
         * on the builder.
         */
        public EventContext build() {
            return new EventContext(backendName, priority, extras);
        }
    }
}
