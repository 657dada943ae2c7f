// From app/dispatch2/SystemStateReceiver.java (its onReceive cases 1 and default): R8-merged library receivers, WorkManager's battery/storage constraint trackers (m8.*, f8.t_2 Logger; work-runtime 2.8.1 runs its own) and a1.c.m() (unmapped), which cannot compile
            case 1: {
                m8.a_2 tracker = (m8.a_2) obj;
                // tracker.g picks which broadcasts are read; actions not listed, and null actions,
                // leave the tracker unchanged.
                switch (tracker.g) {
                    case 0: {
                        // Charging state
                        String action = intent.getAction();
                        if (action != null) {
                            f8.t_2 logger = f8.t_2.c();
                            String tag = m8.b_2.a;
                            logger.getClass();
                            switch (action) {
                                // Both the power and the charging broadcasts report charging as
                                // TRUE.
                                case "android.intent.action.ACTION_POWER_CONNECTED":
                                case "android.os.action.CHARGING":
                                    tracker.b(Boolean.TRUE);
                                    break;
                                case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                case "android.os.action.DISCHARGING":
                                    tracker.b(Boolean.FALSE);
                                    break;
                            }
                        }
                        break;
                    }
                    case 1: {
                        // Battery level
                        if (null != intent.getAction()) {
                            f8.t_2 logger = f8.t_2.c();
                            String tag = m8.c.a;
                            intent.getAction();
                            logger.getClass();
                            String action = intent.getAction();
                            if (action != null) {
                                // The numbers are the action strings' hash codes; the equals
                                // checks keep another action with the same hash from matching.
                                switch (action.hashCode()) {
                                    case -1980154005:
                                        // BATTERY_OKAY reports TRUE and BATTERY_LOW reports FALSE.
                                        if (action.equals("android.intent.action.BATTERY_OKAY"))
                                            tracker.b(Boolean.TRUE);
                                        break;
                                    case 490310653:
                                        if (action.equals("android.intent.action.BATTERY_LOW"))
                                            tracker.b(Boolean.FALSE);
                                        break;
                                }
                            }
                        }
                        break;
                    }
                    default: {
                        // Storage state
                        if (null != intent.getAction()) {
                            f8.t_2 logger = f8.t_2.c();
                            int tag = m8.i_2.a;
                            intent.getAction();
                            logger.getClass();
                            String action1 = intent.getAction();
                            if (action1 != null) {
                                switch (action1.hashCode()) {
                                    case -1181163412:
                                        // DEVICE_STORAGE_LOW reports FALSE and DEVICE_STORAGE_OK
                                        // reports TRUE.
                                        if (action1.equals("android.intent.action.DEVICE_STORAGE_LOW"))
                                            tracker.b(Boolean.FALSE);
                                        break;
                                    case -730838620:
                                        if (action1.equals("android.intent.action.DEVICE_STORAGE_OK"))
                                            tracker.b(Boolean.TRUE);
                                        break;
                                }
                            }
                        }
                        break;
                    }
                }
                break;
            }
            default:
                ((a1.c) obj).m();
                break;
