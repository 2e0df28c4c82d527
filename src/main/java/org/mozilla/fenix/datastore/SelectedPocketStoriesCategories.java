package org.mozilla.fenix.datastore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

public final class SelectedPocketStoriesCategories extends GeneratedMessageLite<SelectedPocketStoriesCategories, SelectedPocketStoriesCategories.Builder> implements MessageLiteOrBuilder {
    public static final SelectedPocketStoriesCategories DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public Internal.ProtobufList<SelectedPocketStoriesCategory> values_ = emptyProtobufList();

    public List<SelectedPocketStoriesCategory> getValuesList() {
        return values_;
    }

    private void addValues(SelectedPocketStoriesCategory value) {
        if (!values_.isModifiable()) {
            values_ = mutableCopy(values_);
        }
        values_.add(value);
    }

    public static SelectedPocketStoriesCategories parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SelectedPocketStoriesCategories getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class SelectedPocketStoriesCategory extends GeneratedMessageLite<SelectedPocketStoriesCategory, SelectedPocketStoriesCategory.Builder> implements MessageLiteOrBuilder {
        public static final SelectedPocketStoriesCategory DEFAULT_INSTANCE;
        public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
        private String name_ = "";
        private long selectionTimestamp_;

        public String getName() {
            return name_;
        }

        public long getSelectionTimestamp() {
            return selectionTimestamp_;
        }

        private void setName(String value) {
            value.getClass();
            name_ = value;
        }

        private void setSelectionTimestamp(long value) {
            selectionTimestamp_ = value;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u0002", new Object[]{"name_", "selectionTimestamp_"});
                case 3:
                    return new SelectedPocketStoriesCategory();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    GeneratedMessageLite.DefaultInstanceBasedParser parser = PARSER;
                    if (parser == null) {
                        synchronized (SelectedPocketStoriesCategory.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw null;
            }
        }

        static {
            SelectedPocketStoriesCategory selectedPocketStoriesCategory = new SelectedPocketStoriesCategory();
            DEFAULT_INSTANCE = selectedPocketStoriesCategory;
            GeneratedMessageLite.registerDefaultInstance(SelectedPocketStoriesCategory.class, selectedPocketStoriesCategory);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SelectedPocketStoriesCategory, Builder> {
            public Builder() {
                super(SelectedPocketStoriesCategory.DEFAULT_INSTANCE);
            }

            public Builder setName(String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public Builder setSelectionTimestamp(long value) {
                copyOnWrite();
                instance.setSelectionTimestamp(value);
                return this;
            }
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"values_", SelectedPocketStoriesCategory.class});
            case 3:
                return new SelectedPocketStoriesCategories();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                GeneratedMessageLite.DefaultInstanceBasedParser parser = PARSER;
                if (parser == null) {
                    synchronized (SelectedPocketStoriesCategories.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        SelectedPocketStoriesCategories selectedPocketStoriesCategories = new SelectedPocketStoriesCategories();
        DEFAULT_INSTANCE = selectedPocketStoriesCategories;
        GeneratedMessageLite.registerDefaultInstance(SelectedPocketStoriesCategories.class, selectedPocketStoriesCategories);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SelectedPocketStoriesCategories, Builder> {
        public Builder() {
            super(SelectedPocketStoriesCategories.DEFAULT_INSTANCE);
        }

        public Builder addValues(SelectedPocketStoriesCategory value) {
            copyOnWrite();
            instance.addValues(value);
            return this;
        }
    }
}
