// From af/shizuku/manager/management/AppActionTask.java: its branch 3 (Compose internals m1.z_2/y_2/o0_2/m1.c: a min/max bounds state, whose fields d/e/g/h/i/k and constructor o0_2 no public Compose member names) and default branch (WorkManager's Processor internals: p8.m_2, g8.d_2/b0_2 private lock and work maps, f8.*, n8.a_2, d6.m_2) are library code under minified names; they cannot compile. Branch 2 (a search's back press) is back.
            case 3:
                Float newMinValue = (Float) first;
                m1.z_2 that = (m1.z_2) second;
                Float newMaxValue = (Float) third;
                m1.y_2 scope = (m1.y_2) fourth;

                // Float.equals compares bit patterns, so NaN matches NaN and 0.0f does not match
                // -0.0f. The state is rebuilt only when either bound really changes.
                if (!newMinValue.equals(that.d) || !newMaxValue.equals(that.e)) {
                    that.d = newMinValue;
                    that.e = newMaxValue;
                    that.g = new o0_2(scope, m1.c.j, newMinValue, newMaxValue, null);
                    that.k.b.setValue(Boolean.TRUE);
                    that.h = false;
                    that.i = true;
                }
                return unit;
            default:
                // Moves the running work to the foreground and posts its notification
                p8.m_2 processor = (p8.m_2) first;
                UUID workId = (UUID) second;
                f8.l_2 foregroundInfo = (f8.l_2) third;
                Context applicationContext = (Context) fourth;

                String workIdStr = workId.toString();
                WorkSpec workSpec = processor.c.h(workIdStr);
                // When no spec exists for the id, or the check on its state holds, the error is
                // logged and null is returned. Nothing is moved or posted then.
                if (workSpec == null || workSpec.b.a()) {
                    d7.u_2.r("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    return null;
                }

                g8.d_2 tracker = processor.b;
                // The move from g to f and the one-time wake-lock acquire happen together under
                // tracker.k.
                synchronized (tracker.k) {
                    f8.t_2.c().d(g8.d_2.l, "Moving WorkSpec (" + workIdStr + ") to the foreground");
                    // Only an entry still present in g is moved. If it is absent, no lock is taken
                    // and no service is started here.
                    g8.b0_2 wakeLock = (g8.b0_2) tracker.g.remove(workIdStr);
                    if (wakeLock != null) {
                        // The shared wake lock is created and acquired only on the first move,
                        // while none is held.
                        if (tracker.a == null) {
                            tracker.a = p8.j_2.a(tracker.b, "ProcessorForegroundLck");
                            tracker.a.acquire();
                        }
                        tracker.f.put(workIdStr, wakeLock);
                        Intent intent = n8.a_2.a(tracker.b, wb.v_2.E(wakeLock.a), foregroundInfo);
                        Context processorContext = tracker.b;
                        // API 26 and later take d6.m_2.B, and older releases call startService
                        // directly.
                        if (Build.VERSION.SDK_INT >= 26) {
                            d6.m_2.B(processorContext, intent);
                        } else {
                            processorContext.startService(intent);
                        }
                    }
                }

                o8.g specId = wb.v_2.E(workSpec);
                String dispatcherTag = n8.a_2.m;
                // The notification is sent even when the lock block found no entry. The spec id
                // and generation are copied from the stored spec, not from workId.
                Intent intent2 = new Intent(applicationContext, SystemForegroundService.class);
                intent2.setAction("ACTION_NOTIFY");
                intent2.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                intent2.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                intent2.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                intent2.putExtra("KEY_WORKSPEC_ID", specId.a);
                intent2.putExtra("KEY_GENERATION", specId.b);
                applicationContext.startService(intent2);
                // This branch returns null, while the other branches return the unit value.
                return null;
