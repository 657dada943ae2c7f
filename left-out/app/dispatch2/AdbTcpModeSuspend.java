// From app/dispatch2/AdbTcpModeSuspend.java: kinds 1 and 2 are R8-merged library lambdas (Compose Recomposer.State.ShutDown as state.RunState, kotlinx SharingCommand.START as flow.FlowCommand), invented types no served library holds; no caller
            case 1:
                AdbTcpModeSuspend adbTcpModeSuspend = new AdbTcpModeSuspend(2, completion, 1);
                adbTcpModeSuspend.value = value;
                return adbTcpModeSuspend;
            default:
                AdbTcpModeSuspend adbTcpModeSuspend2 = new AdbTcpModeSuspend(2, completion, 2);
                adbTcpModeSuspend2.value = value;
                return adbTcpModeSuspend2;
            case 1:
                RunState runState = (RunState) p1;
                Continuation continuation2 = (Continuation) p2;
                return ((AdbTcpModeSuspend) this.create(runState, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                FlowCommand state = (FlowCommand) p1;
                Continuation continuation3 = (Continuation) p2;
                return ((AdbTcpModeSuspend) this.create(state, continuation3)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ByteUtils.checkResult(o);
                if ((RunState) this.value != RunState.ShutDown) {
                    result = false;
                }
                break;
            default:
                ByteUtils.checkResult(o);
                if ((FlowCommand) this.value == FlowCommand.START) {
                    result = false;
                }
                break;
