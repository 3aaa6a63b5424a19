/*
 * Holds a fixed catalogue of eighteen haptic effects and hands them out by integer index: each
 * effect is an upper-case name in one static array and a JSON waveform document at the same
 * position in a second static array. The two arrays are the only state; they are filled when the
 * class initialises, and no code here ever writes to them, so concurrent readers see the same
 * values. A caller picks one index and passes it to getPresetName for the label and to
 * getPresetPattern for the JSON. The two lookups are independent and can be called in either
 * order. Any index outside 0 to 17 yields null from both rather than throwing.
 */
package com.lanratro.haptic.base;

/**
 * All members are static and no instance field exists, so the class works as a lookup table and
 * needs no object. The arrays are matched only by position, and nothing checks that they stay in
 * step. For example, index 9 gives "PLUCKING" from the names and the document under the PLUCKING
 * marker from the patterns. Adding, removing or reordering a preset must therefore touch both
 * arrays at the same index. The names are kept in alphabetical order, so inserting one
 * alphabetically shifts every later index, and any caller holding a stored index would then get a
 * different effect.
 */
public class HapticPresets {
    private static final String preBakedEffectLabel = "PreBakedEffect";

    // preset haptic effect names, same order as presetPatterns
    private static final String presetNames[] = {
            "BOMB",             // 0
            "CAMERA_SHUTTER",   // 1
            "CLICK",            // 2
            "CYMBAL",           // 3
            "DOUBLE_CLICK",     // 4
            "DRUM",             // 5
            "FAILURE",          // 6
            "FIREWORKS",        // 7
            "GUNSHOT",          // 8
            "PLUCKING",         // 9
            "RAMP_UP",          // 10
            "SOFT_CLICK",       // 11
            "SUCCESS",          // 12
            "SWORD",            // 13
            "TAMBOURINE",       // 14
            "THUD",             // 15
            "TICK",             // 16
            "TOGGLE_SWITCH",    // 17
    };

    // preset haptic effect waveform data
    private static final String presetPatterns[] = {
            // "BOMB"
            "{\n" +
           "  \"Metadata\": {\n" +
           "    \"Created\": \"2021-05-26\",\n" +
           "    \"Description\": \"Haptic editor design\",\n" +
           "    \"Version\": 1\n" +
           "  },\n" +
           "  \"Pattern\": [\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Duration\": 97,\n" +
           "        \"Parameters\": {\n" +
           "          \"Curve\": [\n" +
           "            {\n" +
           "              \"Frequency\": 82,\n" +
           "              \"Intensity\": 0.0,\n" +
           "              \"Time\": 0\n" +
           "            },\n" +
           "            {\n" +
           "              \"Frequency\": 25,\n" +
           "              \"Intensity\": 1.0,\n" +
           "              \"Time\": 3\n" +
           "            },\n" +
           "            {\n" +
           "              \"Frequency\": -100,\n" +
           "              \"Intensity\": 0.55,\n" +
           "              \"Time\": 74\n" +
           "            },\n" +
           "            {\n" +
           "              \"Frequency\": -100,\n" +
           "              \"Intensity\": 0.0,\n" +
           "              \"Time\": 97\n" +
           "            }\n" +
           "          ],\n" +
           "          \"Frequency\": 54,\n" +
           "          \"Intensity\": 100\n" +
           "        },\n" +
           "        \"Type\": \"continuous\",\n" +
           "        \"RelativeTime\": 0\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 63,\n" +
           "          \"Intensity\": 79\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 105\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 62,\n" +
           "          \"Intensity\": 45\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 131\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 27,\n" +
           "          \"Intensity\": 18\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 176\n" +
           "      }\n" +
           "    }\n" +
           "  ]\n" +
           "}",
            // "CAMERA_SHUTTER"
            "{\n" +
           "  \"Metadata\": {\n" +
           "    \"Created\": \"2021-04-05\",\n" +
           "    \"Description\": \"Haptic editor design\",\n" +
           "    \"Version\": 1\n" +
           "  },\n" +
           "  \"Pattern\": [\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 92,\n" +
           "          \"Intensity\": 71\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 0\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 92,\n" +
           "          \"Intensity\": 60\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 45\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Duration\": 117,\n" +
           "        \"Parameters\": {\n" +
           "          \"Curve\": [\n" +
           "            {\n" +
           "              \"Frequency\": 0,\n" +
           "              \"Intensity\": 0.0,\n" +
           "              \"Time\": 0\n" +
           "            },\n" +
           "            {\n" +
           "              \"Frequency\": 0,\n" +
           "              \"Intensity\": 0.45,\n" +
           "              \"Time\": 29\n" +
           "            },\n" +
           "            {\n" +
           "              \"Frequency\": 0,\n" +
           "              \"Intensity\": 1.0,\n" +
           "              \"Time\": 115\n" +
           "            },\n" +
           "            {\n" +
           "              \"Frequency\": 0,\n" +
           "              \"Intensity\": 0.0,\n" +
           "              \"Time\": 117\n" +
           "            }\n" +
           "          ],\n" +
           "          \"Frequency\": 25,\n" +
           "          \"Intensity\": 21\n" +
           "        },\n" +
           "        \"Type\": \"continuous\",\n" +
           "        \"RelativeTime\": 80\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 70,\n" +
           "          \"Intensity\": 100\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 212\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 58,\n" +
           "          \"Intensity\": 31\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 257\n" +
           "      }\n" +
           "    }\n" +
           "  ]\n" +
           "}",
           // "CLICK"
           "{\n" +
           "    \"Metadata\":{\n" +
           "        \"Created\":\"2021-02-22\",\n" +
           "        \"Description\":\"Haptic editor design\",\n" +
           "        \"Version\":1\n" +
           "    },\n" +
           "    \"Pattern\":[\n" +
           "        {\n" +
           "            \"Event\":{\n" +
           "                \"Parameters\":{\n" +
           "                    \"Frequency\":85,\n" +
           "                    \"Intensity\":100\n" +
           "                },\n" +
           "                \"Type\":\"transient\",\n" +
           "                \"RelativeTime\":0\n" +
           "            }\n" +
           "        }\n" +
           "    ]\n" +
           "}",
            // "CYMBAL"
            "{\n" +
           "\t\"Metadata\": {\n" +
           "\t\t\"Created\": \"2021-02-23\",\n" +
           "\t\t\"Description\": \"Copy from my project_6\",\n" +
           "\t\t\"Version\": 1\n" +
           "\t},\n" +
           "\t\"Pattern\": [{\n" +
           "\t\t\"Event\": {\n" +
           "\t\t\t\"Duration\": 158,\n" +
           "\t\t\t\"Parameters\": {\n" +
           "\t\t\t\t\"Curve\": [{\n" +
           "\t\t\t\t\t\"Frequency\": 0,\n" +
           "\t\t\t\t\t\"Intensity\": 0.0,\n" +
           "\t\t\t\t\t\"Time\": 0\n" +
           "\t\t\t\t}, {\n" +
           "\t\t\t\t\t\"Frequency\": 40,\n" +
           "\t\t\t\t\t\"Intensity\": 1.0,\n" +
           "\t\t\t\t\t\"Time\": 5\n" +
           "\t\t\t\t}, {\n" +
           "\t\t\t\t\t\"Frequency\": -19,\n" +
           "\t\t\t\t\t\"Intensity\": 0.51,\n" +
           "\t\t\t\t\t\"Time\": 36\n" +
           "\t\t\t\t}, {\n" +
           "\t\t\t\t\t\"Frequency\": 100,\n" +
           "\t\t\t\t\t\"Intensity\": 0.0,\n" +
           "\t\t\t\t\t\"Time\": 158\n" +
           "\t\t\t\t}],\n" +
           "\t\t\t\t\"Frequency\": 50,\n" +
           "\t\t\t\t\"Intensity\": 100\n" +
           "\t\t\t},\n" +
           "\t\t\t\"Type\": \"continuous\",\n" +
           "\t\t\t\"RelativeTime\": 0\n" +
           "\t\t}\n" +
           "\t}]\n" +
           "}",
           // "DOUBLE_CLICK"
           "{\n" +
           "  \"Metadata\": {\n" +
           "    \"Created\": \"2021-02-22\",\n" +
           "    \"Description\": \"Haptic editor design\",\n" +
           "    \"Version\": 1\n" +
           "  },\n" +
           "  \"Pattern\": [\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 70,\n" +
           "          \"Intensity\": 94\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 0\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 70,\n" +
           "          \"Intensity\": 74\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 101\n" +
           "      }\n" +
           "    }\n" +
           "  ]\n" +
           "}",
            // "DRUM"
           "{\n" +
           "  \"Metadata\": {\n" +
           "    \"Created\": \"2021-02-23\",\n" +
           "    \"Description\": \"Haptic editor design\",\n" +
           "    \"Version\": 1\n" +
           "  },\n" +
           "  \"Pattern\": [\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Duration\": 188,\n" +
           "        \"Parameters\": {\n" +
           "          \"Curve\": [\n" +
           "            {\n" +
           "              \"Frequency\": -100,\n" +
           "              \"Intensity\": 0.0,\n" +
           "              \"Time\": 0\n" +
           "            },\n" +
           "            {\n" +
           "              \"Frequency\": -35,\n" +
           "              \"Intensity\": 1.0,\n" +
           "              \"Time\": 1\n" +
           "            },\n" +
           "            {\n" +
           "              \"Frequency\": -100,\n" +
           "              \"Intensity\": 1.0,\n" +
           "              \"Time\": 88\n" +
           "            },\n" +
           "            {\n" +
           "              \"Frequency\": -100,\n" +
           "              \"Intensity\": 0.0,\n" +
           "              \"Time\": 188\n" +
           "            }\n" +
           "          ],\n" +
           "          \"Frequency\": 31,\n" +
           "          \"Intensity\": 100\n" +
           "        },\n" +
           "        \"Type\": \"continuous\",\n" +
           "        \"RelativeTime\": 0\n" +
           "      }\n" +
           "    }\n" +
           "  ]\n" +
           "}",
            // "FAILURE"
            "{\n" +
           "  \"Metadata\": {\n" +
           "    \"Created\": \"2021-05-25\",\n" +
           "    \"Description\": \"Haptic editor design\",\n" +
           "    \"Version\": 1\n" +
           "  },\n" +
           "  \"Pattern\": [\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 41,\n" +
           "          \"Intensity\": 73\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 0\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 70,\n" +
           "          \"Intensity\": 83\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 57\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 53,\n" +
           "          \"Intensity\": 57\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 115\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 68,\n" +
           "          \"Intensity\": 44\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 182\n" +
           "      }\n" +
           "    }\n" +
           "  ]\n" +
           "}",
            // "FIREWORKS"
            "{\n" +
           "  \"Metadata\": {\n" +
           "    \"Created\": \"2021-05-26\",\n" +
           "    \"Description\": \"Haptic editor design\",\n" +
           "    \"Version\": 1\n" +
           "  },\n" +
           "  \"Pattern\": [\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 62,\n" +
           "          \"Intensity\": 100\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 0\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 78,\n" +
           "          \"Intensity\": 97\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 169\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 78,\n" +
           "          \"Intensity\": 88\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 206\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 95,\n" +
           "          \"Intensity\": 62\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 231\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 95,\n" +
           "          \"Intensity\": 81\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 267\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 95,\n" +
           "          \"Intensity\": 55\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 302\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 95,\n" +
           "          \"Intensity\": 82\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 371\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 95,\n" +
           "          \"Intensity\": 66\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 411\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 95,\n" +
           "          \"Intensity\": 47\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 500\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 95,\n" +
           "          \"Intensity\": 46\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 585\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 95,\n" +
           "          \"Intensity\": 34\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 649\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 95,\n" +
           "          \"Intensity\": 8\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 787\n" +
           "      }\n" +
           "    }\n" +
           "  ]\n" +
           "}",
            // "GUNSHOT"
            "{\n" +
           "  \"Metadata\": {\n" +
           "    \"Created\": \"2021-05-26\",\n" +
           "    \"Description\": \"Haptic editor design\",\n" +
           "    \"Version\": 1\n" +
           "  },\n" +
           "  \"Pattern\": [\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Duration\": 27,\n" +
           "        \"Parameters\": {\n" +
           "          \"Curve\": [\n" +
           "            {\n" +
           "              \"Frequency\": 0,\n" +
           "              \"Intensity\": 0.0,\n" +
           "              \"Time\": 0\n" +
           "            },\n" +
           "            {\n" +
           "              \"Frequency\": 0,\n" +
           "              \"Intensity\": 1.0,\n" +
           "              \"Time\": 1\n" +
           "            },\n" +
           "            {\n" +
           "              \"Frequency\": 0,\n" +
           "              \"Intensity\": 1.0,\n" +
           "              \"Time\": 26\n" +
           "            },\n" +
           "            {\n" +
           "              \"Frequency\": 0,\n" +
           "              \"Intensity\": 0.0,\n" +
           "              \"Time\": 27\n" +
           "            }\n" +
           "          ],\n" +
           "          \"Frequency\": 56,\n" +
           "          \"Intensity\": 100\n" +
           "        },\n" +
           "        \"Type\": \"continuous\",\n" +
           "        \"RelativeTime\": 0\n" +
           "      }\n" +
           "    }\n" +
           "  ]\n" +
           "}",
            // "PLUCKING"
            "{\n" +
            "    \"Metadata\": {\n" +
            "        \"Created\": \"2020-08-10\",\n" +
            "        \"Description\": \"Haptic editor design\",\n" +
            "        \"Version\": 1\n" +
            "    },\n" +
            "    \"Pattern\": [\n" +
            "\t\t{\n" +
            "            \"Event\": {\n" +
            "                \"Parameters\": {\n" +
            "                    \"Frequency\": 35,\n" +
            "                    \"Intensity\": 100\n" +
            "                },\n" +
            "                \"Type\": \"transient\",\n" +
            "                \"RelativeTime\": 0\n" +
            "            }\n" +
            "        },\n" +
            "\t   {\n" +
            "            \"Event\": {\n" +
            "                \"Duration\":285,\n" +
            "                \"Parameters\": {\n" +
            "                    \"Curve\": [\n" +
            "                        {\n" +
            "                            \"Frequency\": 0,\n" +
            "                            \"Intensity\": 0,\n" +
            "                            \"Time\": 0\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"Frequency\": 0,\n" +
            "                            \"Intensity\": 0.6,\n" +
            "                            \"Time\": 12\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"Frequency\": 0,\n" +
            "                            \"Intensity\": 0.1,\n" +
            "                            \"Time\": 267\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"Frequency\": 0,\n" +
            "                            \"Intensity\": 0,\n" +
            "                            \"Time\": 285\n" +
            "                        }\n" +
            "                    ],\n" +
            "                    \"Frequency\": 38,\n" +
            "                    \"Intensity\": 66\n" +
            "                },\n" +
            "                \"Type\": \"continuous\",\n" +
            "                \"RelativeTime\": 25\n" +
            "            }\n" +
            "        }\n" +
            "    ]\n" +
            "}",
            // "RAMP_UP"
            "{\n" +
           "  \"Metadata\": {\n" +
           "    \"Created\": \"2021-05-26\",\n" +
           "    \"Description\": \"Haptic editor design\",\n" +
           "    \"Version\": 1\n" +
           "  },\n" +
           "  \"Pattern\": [\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Duration\": 233,\n" +
           "        \"Parameters\": {\n" +
           "          \"Curve\": [\n" +
           "            {\n" +
           "              \"Frequency\": -72,\n" +
           "              \"Intensity\": 0.0,\n" +
           "              \"Time\": 0\n" +
           "            },\n" +
           "            {\n" +
           "              \"Frequency\": -28,\n" +
           "              \"Intensity\": 0.26,\n" +
           "              \"Time\": 101\n" +
           "            },\n" +
           "            {\n" +
           "              \"Frequency\": 0,\n" +
           "              \"Intensity\": 1.0,\n" +
           "              \"Time\": 232\n" +
           "            },\n" +
           "            {\n" +
           "              \"Frequency\": 48,\n" +
           "              \"Intensity\": 0.0,\n" +
           "              \"Time\": 233\n" +
           "            }\n" +
           "          ],\n" +
           "          \"Frequency\": 68,\n" +
           "          \"Intensity\": 38\n" +
           "        },\n" +
           "        \"Type\": \"continuous\",\n" +
           "        \"RelativeTime\": 0\n" +
           "      }\n" +
           "    }\n" +
           "  ]\n" +
           "}",
            // "SOFT_CLICK"
            "{\n" +
           "    \"Metadata\":{\n" +
           "        \"Created\":\"2021-02-22\",\n" +
           "        \"Description\":\"Haptic editor design\",\n" +
           "        \"Version\":1\n" +
           "    },\n" +
           "    \"Pattern\":[\n" +
           "        {\n" +
           "            \"Event\":{\n" +
           "                \"Parameters\":{\n" +
           "                    \"Frequency\":10,\n" +
           "                    \"Intensity\":100\n" +
           "                },\n" +
           "                \"Type\":\"transient\",\n" +
           "                \"RelativeTime\":0\n" +
           "            }\n" +
           "        }\n" +
           "    ]\n" +
           "}",
            // "SUCCESS"
            "{\n" +
           "  \"Metadata\": {\n" +
           "    \"Created\": \"2021-02-22\",\n" +
           "    \"Description\": \"Haptic editor design\",\n" +
           "    \"Version\": 1\n" +
           "  },\n" +
           "  \"Pattern\": [\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 81,\n" +
           "          \"Intensity\": 58\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 0\n" +
           "      }\n" +
           "    },\n" +
           "    {\n" +
           "      \"Event\": {\n" +
           "        \"Parameters\": {\n" +
           "          \"Frequency\": 81,\n" +
           "          \"Intensity\": 100\n" +
           "        },\n" +
           "        \"Type\": \"transient\",\n" +
           "        \"RelativeTime\": 106\n" +
           "      }\n" +
           "    }\n" +
           "  ]\n" +
           "}",
            // "SWORD"
            "{\n" +
           "    \"Metadata\":{\n" +
           "        \"Created\":\"2021-02-22\",\n" +
           "        \"Description\":\"Haptic editor design\",\n" +
           "        \"Version\":1\n" +
           "    },\n" +
           "    \"Pattern\":[\n" +
           "       {\n" +
           "      \"Event\" : {\n" +
           "        \"Duration\" : 532,\n" +
           "        \"Parameters\" : {\n" +
           "          \"Curve\" : [\n" +
           "            {\n" +
           "              \"Time\" : 0,\n" +
           "              \"Frequency\" : -100,\n" +
           "              \"Intensity\" : 0\n" +
           "            },\n" +
           "            {\n" +
           "              \"Time\" : 52,\n" +
           "              \"Frequency\" : 18,\n" +
           "              \"Intensity\" : 1\n" +
           "            },\n" +
           "            {\n" +
           "              \"Time\" : 104,\n" +
           "              \"Frequency\" : 21,\n" +
           "              \"Intensity\" : 0.27\n" +
           "            },\n" +
           "            {\n" +
           "              \"Time\" : 532,\n" +
           "              \"Frequency\" : 72,\n" +
           "              \"Intensity\" : 0\n" +
           "            }\n" +
           "          ],\n" +
           "          \"Frequency\" : 56,\n" +
           "          \"Intensity\" : 100\n" +
           "        },\n" +
           "        \"RelativeTime\" : 6,\n" +
           "        \"Type\" : \"continuous\"\n" +
           "      }\n" +
           "     }\n" +
           "    ]\n" +
           "}",
            // "TAMBOURINE"
            "{\n" +
           "\t\"Metadata\": {\n" +
           "\t\t\"Created\": \"2021-02-23\",\n" +
           "\t\t\"Description\": \"Haptic editor design\",\n" +
           "\t\t\"Version\": 1\n" +
           "\t},\n" +
           "\t\"Pattern\": [\n" +
           "\t{\n" +
           "\t\t\t\"Event\": {\n" +
           "\t\t\t\t\"Duration\": 37,\n" +
           "\t\t\t\t\"Parameters\": {\n" +
           "\t\t\t\t\t\"Curve\": [\n" +
           "\t\t\t\t\t{\n" +
           "\t\t\t\t\t\t\t\"Frequency\": 0,\n" +
           "\t\t\t\t\t\t\t\"Intensity\": 0.0,\n" +
           "\t\t\t\t\t\t\t\"Time\": 0\n" +
           "\t\t\t\t\t\t}, {\n" +
           "\t\t\t\t\t\t\t\"Frequency\": -63,\n" +
           "\t\t\t\t\t\t\t\"Intensity\": 1.0,\n" +
           "\t\t\t\t\t\t\t\"Time\": 5\n" +
           "\t\t\t\t\t\t},\n" +
           "\t\t\t\t\t\t{\n" +
           "\t\t\t\t\t\t\t\"Frequency\": 53,\n" +
           "\t\t\t\t\t\t\t\"Intensity\": 1.0,\n" +
           "\t\t\t\t\t\t\t\"Time\": 32\n" +
           "\t\t\t\t\t\t}, {\n" +
           "\t\t\t\t\t\t\t\"Frequency\": -77,\n" +
           "\t\t\t\t\t\t\t\"Intensity\": 0.0,\n" +
           "\t\t\t\t\t\t\t\"Time\": 37\n" +
           "\t\t\t\t\t\t}\n" +
           "\t\t\t\t\t],\n" +
           "\t\t\t\t\t\"Frequency\": 59,\n" +
           "\t\t\t\t\t\"Intensity\": 100\n" +
           "\t\t\t\t},\n" +
           "\t\t\t\t\"Type\": \"continuous\",\n" +
           "\t\t\t\t\"RelativeTime\": 0\n" +
           "\t\t\t}\n" +
           "\t\t}, {\n" +
           "\t\t\t\"Event\": {\n" +
           "\t\t\t\t\"Parameters\": {\n" +
           "\t\t\t\t\t\"Frequency\": 88,\n" +
           "\t\t\t\t\t\"Intensity\": 100\n" +
           "\t\t\t\t},\n" +
           "\t\t\t\t\"Type\": \"transient\",\n" +
           "\t\t\t\t\"RelativeTime\": 52\n" +
           "\t\t\t}\n" +
           "\t\t},\n" +
           "\t\t{\n" +
           "\t\t\t\"Event\": {\n" +
           "\t\t\t\t\"Parameters\": {\n" +
           "\t\t\t\t\t\"Frequency\": 95,\n" +
           "\t\t\t\t\t\"Intensity\": 40\n" +
           "\t\t\t\t},\n" +
           "\t\t\t\t\"Type\": \"transient\",\n" +
           "\t\t\t\t\"RelativeTime\": 119\n" +
           "\t\t\t}\n" +
           "\t\t},\n" +
           "\t\t{\n" +
           "\t\t\t\"Event\": {\n" +
           "\t\t\t\t\"Parameters\": {\n" +
           "\t\t\t\t\t\"Frequency\": 95,\n" +
           "\t\t\t\t\t\"Intensity\": 30\n" +
           "\t\t\t\t},\n" +
           "\t\t\t\t\"Type\": \"transient\",\n" +
           "\t\t\t\t\"RelativeTime\": 176\n" +
           "\t\t\t}\n" +
           "\t\t}\n" +
           "\t]\n" +
           "}",
            // "THUD"
            "{\n" +
           "    \"Metadata\":{\n" +
           "        \"Created\":\"2021-02-22\",\n" +
           "        \"Description\":\"Haptic editor design\",\n" +
           "        \"Version\":1\n" +
           "    },\n" +
           "    \"Pattern\":[\n" +
           "        {\n" +
           "            \"Event\":{\n" +
           "                \"Parameters\":{\n" +
           "                    \"Frequency\":55,\n" +
           "                    \"Intensity\":100\n" +
           "                },\n" +
           "                \"Type\":\"transient\",\n" +
           "                \"RelativeTime\":0\n" +
           "            }\n" +
           "        }\n" +
           "    ]\n" +
           "}",
            // "TICK"
            "{\n" +
           "    \"Metadata\":{\n" +
           "        \"Created\":\"2021-02-22\",\n" +
           "        \"Description\":\"Haptic editor design\",\n" +
           "        \"Version\":1\n" +
           "    },\n" +
           "    \"Pattern\":[\n" +
           "        {\n" +
           "            \"Event\":{\n" +
           "                \"Parameters\":{\n" +
           "                    \"Frequency\":100,\n" +
           "                    \"Intensity\":100\n" +
           "                },\n" +
           "                \"Type\":\"transient\",\n" +
           "                \"RelativeTime\":0\n" +
           "            }\n" +
           "        }\n" +
           "    ]\n" +
           "}",
            // "TOGGLE_SWITCH"
            "{\n" +
            "  \"Metadata\": {\n" +
            "    \"Created\": \"2020-08-10\",\n" +
            "    \"Description\": \"Haptic editor design\",\n" +
            "    \"Version\": 1\n" +
            "  },\n" +
            "  \"Pattern\": [\n" +
            "    {\n" +
            "      \"Event\": {\n" +
            "        \"Duration\": 45,\n" +
            "        \"Parameters\": {\n" +
            "          \"Curve\": [\n" +
            "            {\n" +
            "              \"Frequency\": -20,\n" +
            "              \"Intensity\": 0.0,\n" +
            "              \"Time\": 0\n" +
            "            },\n" +
            "            {\n" +
            "              \"Frequency\": -20,\n" +
            "              \"Intensity\": 0.2,\n" +
            "              \"Time\": 10\n" +
            "            },\n" +
            "            {\n" +
            "              \"Frequency\": -20,\n" +
            "              \"Intensity\": 0.4,\n" +
            "              \"Time\": 35\n" +
            "            },\n" +
            "            {\n" +
            "              \"Frequency\": -20,\n" +
            "              \"Intensity\": 0.0,\n" +
            "              \"Time\": 45\n" +
            "            }\n" +
            "          ],\n" +
            "          \"Frequency\": 50,\n" +
            "          \"Intensity\": 100\n" +
            "        },\n" +
            "        \"Type\": \"continuous\",\n" +
            "        \"RelativeTime\": 0\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"Event\": {\n" +
            "        \"Parameters\": {\n" +
            "          \"Frequency\": 90,\n" +
            "          \"Intensity\": 100\n" +
            "        },\n" +
            "        \"Type\": \"transient\",\n" +
            "        \"RelativeTime\": 56\n" +
            "      }\n" +
            "    }\n" +
            "  ]\n" +
            "}",
    };

    // name of the preset effect at the given index, or null if out of range
    public static String getPresetName(int index) {
        // Both bounds are tested because a Java array throws ArrayIndexOutOfBoundsException for a
        // negative index as well as for one at or past the length. With the eighteen names, index
        // 17 passes and returns "TOGGLE_SWITCH". Index 18 fails the second test and index -1 fails
        // the first, so both fall through to null. The check reads this array's own length rather
        // than presetPatterns.length. If the two arrays ever differed in size, a name could still
        // be returned for an index whose pattern lookup gives null.
        if ((index >= 0) && (index < presetNames.length)) {
            // The stored String reference itself is returned. Java strings are immutable, so a
            // caller cannot alter the catalogue through the returned value; it can only read the
            // label.
            return presetNames[index];
        }

        // A null result is the only signal of a bad index; no exception or log is produced.
        // Callers must test for null before using the name. Because valid indexes run contiguously
        // from 0, a caller can list every preset by counting up from 0 until the first null, which
        // here happens at 18.
        return null;
    }

    // JSON pattern of the preset effect at the given index, or null if out of range
    public static String getPresetPattern(int index) {
        // This uses the same bounds rule as getPresetName, but applies it to the pattern array's
        // own length. With eighteen documents, indexes 0 through 17 succeed and everything else
        // returns null. No parsing or validation happens here; a malformed document would be
        // passed out unchanged and would only fail in whatever code reads it.
        if ((index >= 0) && (index < presetPatterns.length)) {
            // The returned text follows one shape across all eighteen presets: a top-level
            // Metadata object and a Pattern array of objects, each wrapping one Event. An Event
            // has a Type of "transient" or "continuous", a RelativeTime offset, and Parameters
            // with a Frequency and an Intensity. In the shown data those Intensity values run from
            // 8 to 100. Every continuous event also carries a Duration and a Curve of four points
            // with Time, Frequency and Intensity. In each curve the first point is at Time 0, the
            // last point's Time equals the Duration (for example, 97 and 97 in BOMB), and the
            // Intensity is 0 at both ends. Curve Intensity stays between 0 and 1, and curve
            // Frequency stays between -100 and 100. Transient events have no Duration or Curve.
            // Within a pattern, events are listed in rising RelativeTime order.
            return presetPatterns[index];
        }

        // Null here mirrors getPresetName, so a caller looping over indexes can stop at whichever
        // lookup first returns null. Any code that reads the returned JSON must handle the
        // differences in layout among the stored documents. Indentation mixes spaces and tabs, and
        // spacing around colons varies. SWORD lists Time before Frequency inside its curve points
        // and RelativeTime before Type. Some curve intensities are written as integers such as 0
        // or 1 rather than 0.0 or 1.0. A real JSON parser handles all of these, but matching on
        // the raw text or on key order would break for some presets.
        return null;
    }
}
