package org.mozilla.fenix.datastore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

public final class CustomizedMenuRecord extends GeneratedMessageLite<CustomizedMenuRecord, CustomizedMenuRecord.Builder> implements MessageLiteOrBuilder {
    public static final CustomizedMenuRecord DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public int schemaVersion_;
    public Internal.ProtobufList<Section> sections_ = emptyProtobufList();
    public Internal.ProtobufList<Section> hiddenSections_ = emptyProtobufList();

    public int getSchemaVersion() {
        return schemaVersion_;
    }

    public List<Section> getSectionsList() {
        return sections_;
    }

    public List<Section> getHiddenSectionsList() {
        return hiddenSections_;
    }

    private void setSchemaVersion(int value) {
        schemaVersion_ = value;
    }

    private void addSections(Section value) {
        if (!sections_.isModifiable()) {
            sections_ = mutableCopy(sections_);
        }
        sections_.add(value);
    }

    private void addHiddenSections(Section value) {
        if (!hiddenSections_.isModifiable()) {
            hiddenSections_ = mutableCopy(hiddenSections_);
        }
        hiddenSections_.add(value);
    }

    public static CustomizedMenuRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CustomizedMenuRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Section extends GeneratedMessageLite<Section, Section.Builder> implements MessageLiteOrBuilder {
        public static final Section DEFAULT_INSTANCE;
        public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
        public String id_ = "";

        public String getId() {
            return id_;
        }

        private void setId(String value) {
            value.getClass();
            id_ = value;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public Section() {
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"id_"});
                case 3:
                    return new Section();
                case 4:
                    return new Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    GeneratedMessageLite.DefaultInstanceBasedParser parser = PARSER;
                    if (parser == null) {
                        synchronized (Section.class) {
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
            Section section = new Section();
            DEFAULT_INSTANCE = section;
            GeneratedMessageLite.registerDefaultInstance(Section.class, section);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Section, Builder> {
            public Builder(Section lite) {
                super(lite);
            }

            public Builder setId(String value) {
                copyOnWrite();
                instance.setId(value);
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u000b\u0002\u001b\u0003\u001b", new Object[]{"schemaVersion_", "sections_", Section.class, "hiddenSections_", Section.class});
            case 3:
                return new CustomizedMenuRecord();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                GeneratedMessageLite.DefaultInstanceBasedParser parser = PARSER;
                if (parser == null) {
                    synchronized (CustomizedMenuRecord.class) {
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
        CustomizedMenuRecord customizedMenuRecord = new CustomizedMenuRecord();
        DEFAULT_INSTANCE = customizedMenuRecord;
        GeneratedMessageLite.registerDefaultInstance(CustomizedMenuRecord.class, customizedMenuRecord);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CustomizedMenuRecord, Builder> {
        public Builder(CustomizedMenuRecord lite) {
            super(lite);
        }

        public Builder setSchemaVersion(int value) {
            copyOnWrite();
            instance.setSchemaVersion(value);
            return this;
        }

        public Builder addSections(Section value) {
            copyOnWrite();
            instance.addSections(value);
            return this;
        }

        public Builder addHiddenSections(Section value) {
            copyOnWrite();
            instance.addHiddenSections(value);
            return this;
        }
    }
}
