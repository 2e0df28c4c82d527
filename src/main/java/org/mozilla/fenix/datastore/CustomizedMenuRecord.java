package org.mozilla.fenix.datastore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class CustomizedMenuRecord extends GeneratedMessageLite<CustomizedMenuRecord, CustomizedMenuRecord.Builder> implements MessageLiteOrBuilder {
    public static final CustomizedMenuRecord DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public final Internal.ProtobufList<Section> sections_ = (Internal.ProtobufList<Section>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
    public final Internal.ProtobufList<Section> hiddenSections_ = sections_;

    public static final class Section extends GeneratedMessageLite<Section, Section.Builder> implements MessageLiteOrBuilder {
        public static final Section DEFAULT_INSTANCE;
        public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
        public final String id_ = "";

        public Section() {
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 2:
                    return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"id_"});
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
            public Builder(GeneratedMessageLite lite) {
                super(lite);
            }
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u000b\u0002\u001b\u0003\u001b", new Object[]{"schemaVersion_", "sections_", Section.class, "hiddenSections_", Section.class});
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
        public Builder(GeneratedMessageLite lite) {
            super(lite);
        }
    }
}
